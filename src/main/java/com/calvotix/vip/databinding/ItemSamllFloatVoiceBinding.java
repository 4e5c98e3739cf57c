/*
 * Binds the item_samll_float_voice layout, a RelativeLayout top view with five named children: a
 * ShapeableImageView, an ImageView, a ShapeImageView with id rootView, a ShapeTextView and a
 * TextView. inflate creates the tree, and bind finds each child in a fixed order. bind either
 * wraps the children with the root or throws a NullPointerException naming the first id not found.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ItemSamllFloatVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivSelector;

  /**
   * Child ShapeImageView with id rootView; the top RelativeLayout is reached through getRoot
   * instead.
   */
  @NonNull
  public final ShapeImageView rootView;

  @NonNull
  public final ShapeTextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  private ItemSamllFloatVoiceBinding(@NonNull RelativeLayout root,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivSelector,
      @NonNull ShapeImageView rootView, @NonNull ShapeTextView tvRecommend,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.avatar = avatar;
    this.ivSelector = ivSelector;
    this.rootView = rootView;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSamllFloatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSamllFloatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root, not parent; parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_samll_float_voice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSamllFloatVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      // Each lookup searches only rootView's children and returns null when the id is absent.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The suffix keeps the found child apart from the rootView parameter used as the search
      // root.
      ShapeImageView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      ShapeTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the top view has another type,
      // only after all five lookups succeed.
      return new ItemSamllFloatVoiceBinding((RelativeLayout) rootView, avatar, ivSelector, rootView_,
          tvRecommend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
