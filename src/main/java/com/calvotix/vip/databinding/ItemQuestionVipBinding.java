/*
 * Holds the views of one item_question_vip layout: a LinearLayout root, two ShapeableImageViews,
 * two TextViews and a RelativeLayout. inflate builds the tree and passes it to bind. bind looks up
 * all five children by id and throws a NullPointerException naming the first missing one;
 * otherwise it returns a new instance whose getRoot gives the root.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvotix.vip.R;

public final class ItemQuestionVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarAnswer;

  @NonNull
  public final ShapeableImageView avatarQuestion;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final RelativeLayout viewAvatar;

  /**
   * Reached only from bind once all five lookups have returned non-null views.
   */
  private ItemQuestionVipBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarAnswer, @NonNull ShapeableImageView avatarQuestion,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvQuestionTitle,
      @NonNull RelativeLayout viewAvatar) {
    this.rootView = rootView;
    this.avatarAnswer = avatarAnswer;
    this.avatarQuestion = avatarQuestion;
    this.tvAnswerContent = tvAnswerContent;
    this.tvQuestionTitle = tvQuestionTitle;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach, so it returns the new
    // root; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_answer;
      // Only rootView's children are searched; a null result sends control out of the labelled
      // block.
      ShapeableImageView avatarAnswer = ViewBindings.findChildViewById(rootView, id);
      if (avatarAnswer == null) {
        break missingId;
      }

      id = R.id.avatar_question;
      ShapeableImageView avatarQuestion = ViewBindings.findChildViewById(rootView, id);
      if (avatarQuestion == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      RelativeLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // If the top view is not a LinearLayout this cast throws ClassCastException rather than the
      // missing-view error.
      return new ItemQuestionVipBinding((LinearLayout) rootView, avatarAnswer, avatarQuestion,
          tvAnswerContent, tvQuestionTitle, viewAvatar);
    }
    // Reached only through a break; id then holds the lookup that failed, e.g.
    // R.id.tv_question_title when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
