/*
 * Holds typed references to the views of the item_home_voice_package_list layout, whose root is a
 * ShapeRelativeLayout. Both inflate overloads go through bind, which looks up five children by id
 * in declaration order and throws on the first one that is absent. The nested RecyclerView is only
 * exposed; this class sets no adapter or layout manager on it.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.calvotix.vip.R;

public final class ItemHomeVoicePackageListBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSize;

  private ItemHomeVoicePackageListBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivVip,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle, @NonNull TextView tvTotalSize) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivVip = ivVip;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
    this.tvTotalSize = tvTotalSize;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVoicePackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVoicePackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params; the root is added by
    // addView below, and only when asked.
    View root = inflater.inflate(R.layout.item_home_voice_package_list, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVoicePackageListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks past the return with id still set to that view; for example, with
    // avatar and iv_vip found but recycler absent, id is R.id.recycler and the thrown message
    // names it.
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_size;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      // The argument must itself be a ShapeRelativeLayout, matching getRoot's return type, or this
      // cast throws.
      return new ItemHomeVoicePackageListBinding((ShapeRelativeLayout) rootView, avatar, ivVip,
          recycler, tvTitle, tvTotalSize);
    }
    // Error path only: converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
