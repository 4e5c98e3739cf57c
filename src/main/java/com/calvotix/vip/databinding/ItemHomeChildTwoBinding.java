/*
 * Binds the item_home_child_two layout: a LinearLayout root holding an avatar image, a VIP
 * ImageView and a MarqueeTextView for the name. The inflate overloads create the tree and pass it
 * to bind, which resolves the three children in order. The binding is built only if every one is
 * found; otherwise bind throws with the first missing resource name.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.MarqueeTextView;

public final class ItemHomeChildTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as MarqueeTextView, so a tv_name view of another class fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final MarqueeTextView tvName;

  private ItemHomeChildTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivVip,
      @NonNull MarqueeTextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivVip = ivVip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChildTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChildTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.item_home_child_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChildTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three children were found at this point; the root must be a LinearLayout for this
      // cast.
      return new ItemHomeChildTwoBinding((LinearLayout) rootView, avatar, ivVip, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
