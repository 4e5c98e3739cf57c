/*
 * Gathers the ten required child views of a RelativeLayout-rooted layout into public final fields,
 * including two RecyclerViews, an EmptyControlVideo player, two ImageViews, two TextViews, a
 * ShapeTextView and a bottom LinearLayout. inflate builds the tree from
 * R.layout.activity_recommend_vip and delegates to bind, which checks the ids one by one in
 * declaration order. Either all ten are found and a binding is returned, or a NullPointerException
 * names the first absent id.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;
import com.calvotix.vip.video.EmptyControlVideo;

public final class ActivityRecommendVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnBuy;

  @NonNull
  public final ImageView checkAlipay;

  @NonNull
  public final ImageView checkWechat;

  @NonNull
  public final EmptyControlVideo detailPlayer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * recycler and recyclerview are distinct ids with the same view type; swapping them in code
   * would compile but address the other list.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final ShapeTextView tvVipDesc;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final LinearLayout viewBottom;

  /**
   * Views are passed positionally in field order, and several parameters share a type, so a
   * swapped argument in bind would not be caught by the compiler.
   */
  private ActivityRecommendVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnBuy, @NonNull ImageView checkAlipay, @NonNull ImageView checkWechat,
      @NonNull EmptyControlVideo detailPlayer, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvAlipay,
      @NonNull ShapeTextView tvVipDesc, @NonNull TextView tvWechat,
      @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.checkAlipay = checkAlipay;
    this.checkWechat = checkWechat;
    this.detailPlayer = detailPlayer;
    this.recycler = recycler;
    this.recyclerview = recyclerview;
    this.tvAlipay = tvAlipay;
    this.tvVipDesc = tvVipDesc;
    this.tvWechat = tvWechat;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_recommend_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ten lookups follow; with a layout lacking both btn_buy and view_bottom, the block breaks
      // at the first and the message names btn_buy.
      id = R.id.btn_buy;
      ShapeButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.check_alipay;
      ImageView checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.check_wechat;
      ImageView checkWechat = ViewBindings.findChildViewById(rootView, id);
      if (checkWechat == null) {
        break missingId;
      }

      id = R.id.detail_player;
      // The generic lookup casts to the local's type at assignment, so a detail_player view of
      // another class throws ClassCastException rather than breaking out.
      EmptyControlVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      ShapeTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all ten locals are non-null, matching the @NonNull promise on every
      // field.
      return new ActivityRecommendVipBinding((RelativeLayout) rootView, btnBuy, checkAlipay,
          checkWechat, detailPlayer, recycler, recyclerview, tvAlipay, tvVipDesc, tvWechat,
          viewBottom);
    }
    // Each break leaves id at the failed lookup, so this converts exactly that id into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
