/*
 * Holds typed references to the views of the item_main_list layout, a LinearLayout with nine
 * required children. The inflate overloads build the view tree and pass its root to bind. bind
 * checks the ids in declaration order, from btn_collect to view_more, and throws as soon as one is
 * missing. A binding is a plain holder: the private constructor builds it once and its fields
 * never change.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.MarqueeTextView;

public final class ItemMainListBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the children below all live inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ShapeLinearLayout btnOther;

  @NonNull
  public final ShapeLinearLayout btnQq;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ShapeLinearLayout btnWechat;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as MarqueeTextView; if the view at tv_title is of another class, the generic lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final LinearLayout viewMore;

  private ItemMainListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCollect,
      @NonNull ImageView btnMore, @NonNull ShapeLinearLayout btnOther,
      @NonNull ShapeLinearLayout btnQq, @NonNull ImageView btnShare,
      @NonNull ShapeLinearLayout btnWechat, @NonNull ImageView ivIcon,
      @NonNull MarqueeTextView tvTitle, @NonNull LinearLayout viewMore) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnMore = btnMore;
    this.btnOther = btnOther;
    this.btnQq = btnQq;
    this.btnShare = btnShare;
    this.btnWechat = btnWechat;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the XML root's layout params against; use
    // the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the return value is the item root rather than parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_main_list, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListBinding bind(@NonNull View rootView) {
    // id tracks the id being tried; breaking out of missingId on a null result leaves it pointing
    // at that view, e.g. R.id.btn_more when btn_collect was found and btn_more was not.
    int id;
    missingId: {
      id = R.id.btn_collect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_other;
      ShapeLinearLayout btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ShapeLinearLayout btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      ShapeLinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_more;
      LinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Casts the argument to LinearLayout, which getRoot returns; a different root type throws
      // here.
      return new ItemMainListBinding((LinearLayout) rootView, btnCollect, btnMore, btnOther, btnQq,
          btnShare, btnWechat, ivIcon, tvTitle, viewMore);
    }
    // Resolves the failing id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
