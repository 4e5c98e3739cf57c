/*
 * Binds the item_recommend_vip_bottom layout, whose top view is a RelativeLayout exposed twice:
 * through getRoot and as the public mainView field. inflate builds the tree and passes it to bind,
 * which casts the root first. It then looks up eight children: a ShapeLinearLayout with id
 * rootView, five TextViews, an ImageView named tvTip and a LinearLayout. It either builds the
 * binding or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;

public final class ItemRecommendVipBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout mainView;

  /**
   * Child with id rootView, a ShapeLinearLayout, not the RelativeLayout at the top of the tree.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvPermanentEndPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Declared and looked up as an ImageView although its id starts with tv_.
   */
  @NonNull
  public final ImageView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewPrice;

  private ItemRecommendVipBottomBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout mainView, @NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvPermanentEndPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvSymbol, @NonNull ImageView tvTip,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewPrice) {
    this.root = root;
    this.mainView = mainView;
    this.rootView = rootView;
    this.tvPermanentEndPrice = tvPermanentEndPrice;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvSymbol = tvSymbol;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendVipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendVipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is done separately below so the returned
    // view is the new root.
    View root = inflater.inflate(R.layout.item_recommend_vip_bottom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVipBottomBinding bind(@NonNull View rootView) {
    // The root layout doubles as mainView; each lookup records its id so that a missing
    // view can be reported by name.
    RelativeLayout view = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.rootView;
      // The underscore separates this child from the parameter that holds the top view being
      // searched.
      ShapeLinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_permanent_end_price;
      TextView tvPermanentEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentEndPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ImageView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_price;
      LinearLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // view is passed twice, filling both root and mainView.
      return new ItemRecommendVipBottomBinding(view, view, rootView_, tvPermanentEndPrice, tvPrice,
          tvPriceDesc, tvSymbol, tvTip, tvTitle, viewPrice);
    }
    // Resolves the failed id to its resource name; e.g. if tv_symbol is absent after the first
    // four lookups succeed, the message names tv_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
