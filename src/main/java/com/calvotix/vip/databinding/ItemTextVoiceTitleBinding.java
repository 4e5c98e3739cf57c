/*
 * Binds the item_text_voice_title layout, a LinearLayout root with a collection icon, a title and
 * a divider view, to final fields. inflate creates the tree and forwards it to bind. bind exposes
 * the root both through getRoot and as the public rootView field, then looks up three children in
 * order. It throws a NullPointerException naming the first child missing.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class ItemTextVoiceTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; the underscore separates it from the public rootView field that holds the
   * same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivCollection;

  /**
   * This is the same object as the root, set by cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemTextVoiceTitleBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView ivCollection, @NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.ivCollection = ivCollection;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemTextVoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextVoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching happens below, and attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_text_voice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextVoiceTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView. A non-LinearLayout root throws ClassCastException here, before any child lookup.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is kept as a plain View, so any view class under that id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root fills both rootView_ and the public rootView field, so getRoot() and rootView are
      // always the same view.
      return new ItemTextVoiceTitleBinding((LinearLayout) rootView, ivCollection, rootView1,
          tvTitle, viewLine);
    }
    // Only iv_collection, tv_title or view_line can be reported, whichever is first missing in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
