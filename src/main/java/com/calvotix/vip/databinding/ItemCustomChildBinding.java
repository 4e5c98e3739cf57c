/*
 * Binds the item_custom_child layout, a LinearLayout holding an avatar image, an icon and a name
 * label, to final fields. Both inflate paths hand the new root to bind. bind fetches avatar,
 * iv_icon and tv_name in that order, and either returns a fully filled binding or throws a
 * NullPointerException naming the first id it could not find.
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
import com.calvotix.vip.R;

public final class ItemCustomChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemCustomChildBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent only as a source of LayoutParams; the manual addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomChildBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error, with id left on
    // the failed lookup.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // ivIcon is typed as a plain ImageView, so any ImageView subclass under iv_icon is accepted.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemCustomChildBinding((LinearLayout) rootView, avatar, ivIcon, tvName);
    }
    // Example: if avatar is missing, the first lookup breaks, and the message names avatar even
    // when iv_icon and tv_name are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
