/*
 * Wraps the item_home_child_list layout, whose ShapeRelativeLayout root holds an avatar, a VIP
 * image, a RecyclerView and two text views. Both inflate overloads finish in bind, which checks
 * the five children in a fixed order. It either returns a binding holding all of them or throws
 * for the first absent one. The fields are final, so a binding keeps the views it was built with.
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

public final class ItemHomeChildListBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivVip;

  /**
   * The nested list; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSize;

  private ItemHomeChildListBinding(@NonNull ShapeRelativeLayout rootView,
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
  public static ItemHomeChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater never adds the view itself. The
    // explicit addView afterwards does, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChildListBinding bind(@NonNull View rootView) {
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

      id = R.id.recycler;
      // If the RecyclerView is missing, id already holds R.id.recycler, so the message names
      // recycler even though avatar and iv_vip were found.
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

      // The cast assumes the root is a ShapeRelativeLayout; another root type throws
      // ClassCastException.
      return new ItemHomeChildListBinding((ShapeRelativeLayout) rootView, avatar, ivVip, recycler,
          tvTitle, tvTotalSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, which includes the ID entry such as
    // tv_total_size.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
