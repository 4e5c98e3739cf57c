/*
 * Binds the item_senior_vip layout, whose top view is a CardView, to six children: an ImageView, a
 * ShapeRelativeLayout with id rootView, two ShapeTextViews and two TextViews. inflate creates the
 * tree and calls bind. bind searches the root's children by id in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first absent id.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ItemSeniorVipBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView ivSelector;

  /**
   * Child with id rootView inside the card, distinct from root.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeTextView tvVipDesc;

  /**
   * Only bind calls this, after all six views have been found.
   */
  private ItemSeniorVipBinding(@NonNull CardView root, @NonNull ImageView ivSelector,
      @NonNull ShapeRelativeLayout rootView, @NonNull ShapeTextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull ShapeTextView tvVipDesc) {
    this.root = root;
    this.ivSelector = ivSelector;
    this.rootView = rootView;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvVipDesc = tvVipDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSeniorVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeniorVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attach stays false so the returned view is the card
    // itself.
    View root = inflater.inflate(R.layout.item_senior_vip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeniorVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The underscore is needed because rootView already names the card being searched.
      ShapeRelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      ShapeTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      ShapeTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      // The CardView cast can only fail, with ClassCastException, after all lookups succeed, so a
      // missing child is reported first.
      return new ItemSeniorVipBinding((CardView) rootView, ivSelector, rootView_, tvOriginalPrice,
          tvPrice, tvTime, tvVipDesc);
    }
    // E.g. if tv_time is absent, id holds R.id.tv_time and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
