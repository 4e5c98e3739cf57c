/*
 * Binds the item_collection_voice layout to typed fields: a RelativeLayout root plus four children
 * found by id. The inflate methods create the view tree and pass it to bind. bind looks up avatar,
 * iv_selector, rootView and tv_name in that order and throws on the first one missing.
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
import com.calvotix.vip.R;

public final class ItemCollectionVoiceBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot; it is a separate object from the public rootView
   * field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivSelector;

  /**
   * Despite its name, this is a child ImageView found under the id rootView, not the layout root
   * held in root.
   */
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final TextView tvName;

  private ItemCollectionVoiceBinding(@NonNull RelativeLayout root,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivSelector,
      @NonNull ImageView rootView, @NonNull TextView tvName) {
    this.root = root;
    this.avatar = avatar;
    this.ivSelector = ivSelector;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectionVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, so bind receives the inflated root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      // The local is named rootView_ because the parameter rootView already names the layout root
      // being searched.
      id = R.id.rootView;
      ImageView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; otherwise a ClassCastException is thrown rather
      // than the missing-view error.
      return new ItemCollectionVoiceBinding((RelativeLayout) rootView, avatar, ivSelector,
          rootView_, tvName);
    }
    // The resource name in the message, in package:type/entry form, tells which of the four ids
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
