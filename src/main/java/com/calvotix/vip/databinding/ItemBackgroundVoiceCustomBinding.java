/*
 * Binds item_background_voice_custom, a LinearLayout root holding an avatar image, a selector
 * image, a ShapeImageView whose layout ID is rootView, and a title. Because that ID takes the name
 * rootView, the layout root is stored as rootLayout and the child becomes the public field
 * rootView. bind resolves the four IDs in order and either constructs the binding or throws naming
 * the missing one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.calvotix.vip.R;

public final class ItemBackgroundVoiceCustomBinding implements ViewBinding {
  /**
   * Holds the layout root that getRoot returns; the public rootView field below is a child view,
   * not this one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivSelector;

  /**
   * The child with ID R.id.rootView, not the layout root.
   */
  @NonNull
  public final ShapeImageView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemBackgroundVoiceCustomBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivSelector,
      @NonNull ShapeImageView rootView, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.ivSelector = ivSelector;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBackgroundVoiceCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundVoiceCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_background_voice_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundVoiceCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID ends the lookup.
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

      // rootView is already the parameter holding the layout root, so the local for the child
      // found here gets a trailing underscore.
      id = R.id.rootView;
      ShapeImageView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor: the cast root becomes rootLayout, and
      // rootView_ becomes the public rootView field.
      return new ItemBackgroundVoiceCustomBinding((LinearLayout) rootView, avatar, ivSelector,
          rootView_, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
