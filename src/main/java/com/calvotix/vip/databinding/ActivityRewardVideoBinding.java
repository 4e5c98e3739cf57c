/*
 * Exposes the views of the activity_reward_video layout as final, typed fields. The layout has two
 * RelativeLayouts: the outer one is the view bind receives and getRoot returns, and the public
 * rootView field is a descendant with the id rootView. inflate creates the layout and hands its
 * root to bind. bind finds nine children under that root and passes them to the private
 * constructor. A missing child makes bind throw a NullPointerException naming its id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;

public final class ActivityRewardVideoBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot. It is not the same view as the public rootView field
   * below.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ShapeLinearLayout btnLookAd;

  @NonNull
  public final ShapeLinearLayout btnToVip;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The inner RelativeLayout found by the id rootView. findChildViewById searches only below the
   * outer view, so this id must belong to a descendant; if only the outer view carries it, bind
   * fails on this lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The first RelativeLayout argument is the outer root and the seventh is the inner child.
   * Swapping them would make getRoot return the inner view.
   */
  private ActivityRewardVideoBinding(@NonNull RelativeLayout root, @NonNull ImageView btnClose,
      @NonNull ShapeLinearLayout btnLookAd, @NonNull ShapeLinearLayout btnToVip,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivTitle, @NonNull RelativeLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvLeftText, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnLookAd = btnLookAd;
    this.btnToVip = btnToVip;
    this.ivLeftIcon = ivLeftIcon;
    this.ivTitle = ivTitle;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLeftText = tvLeftText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_look_ad;
      ShapeLinearLayout btnLookAd = ViewBindings.findChildViewById(rootView, id);
      if (btnLookAd == null) {
        break missingId;
      }

      id = R.id.btn_to_vip;
      ShapeLinearLayout btnToVip = ViewBindings.findChildViewById(rootView, id);
      if (btnToVip == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter rootView already holds the outer view, which is the
      // view this lookup searches under.
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast outer view becomes the private root and rootView2 becomes the public rootView
      // field, matching the constructor's parameter order.
      return new ActivityRewardVideoBinding((RelativeLayout) rootView, btnClose, btnLookAd,
          btnToVip, ivLeftIcon, ivTitle, rootView2, tvDesc, tvLeftText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
