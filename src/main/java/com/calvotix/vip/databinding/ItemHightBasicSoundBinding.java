/*
 * Wraps the views of the item_hight_basic_sound layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds five required
 * children under the root and either builds the binding or throws naming the first absent ID. The
 * root RelativeLayout is held in rootView_. The public rootView field holds a separate child
 * ShapeImageView whose ID is R.id.rootView.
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
import com.calvotix.vip.R;

public final class ItemHightBasicSoundBinding implements ViewBinding {
  /**
   * Returned by getRoot; the trailing underscore keeps it apart from the child view field named
   * rootView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final ImageView ivVipRecommend;

  /**
   * A child found by R.id.rootView, not the layout root; code that wants the root must call
   * getRoot.
   */
  @NonNull
  public final ShapeImageView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemHightBasicSoundBinding(@NonNull RelativeLayout rootView_,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivSelector,
      @NonNull ImageView ivVipRecommend, @NonNull ShapeImageView rootView,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.avatar = avatar;
    this.ivSelector = ivSelector;
    this.ivVipRecommend = ivVipRecommend;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHightBasicSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHightBasicSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params. The addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hight_basic_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHightBasicSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      // Each lookup sets id first, so if avatar is found but iv_selector is not, the exception
      // names R.id.iv_selector.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.iv_vip_recommend;
      ImageView ivVipRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRecommend == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Called rootView1 because the parameter already uses the name rootView.
      ShapeImageView rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, else ClassCastException once all five
      // children are found.
      return new ItemHightBasicSoundBinding((RelativeLayout) rootView, avatar, ivSelector,
          ivVipRecommend, rootView1, tvTitle);
    }
    // Resolves the numeric ID to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
