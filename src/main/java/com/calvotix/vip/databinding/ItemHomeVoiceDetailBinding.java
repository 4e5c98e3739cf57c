/*
 * Holds typed references to the views of the item_home_voice_detail layout so callers skip their
 * own id lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up eleven child views by id in a fixed order and stops at the first one that is absent. On
 * success every public field is a non-null view from that one tree; on failure a
 * NullPointerException names the missing id.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.MarqueeTextView;

public final class ItemHomeVoiceDetailBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout and the value getRoot returns; it is not the same view as the
   * public rootView field below.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ShapeLinearLayout btnOther;

  @NonNull
  public final ShapeLinearLayout btnQq;

  @NonNull
  public final ShapeTextView btnSend;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ShapeLinearLayout btnWechat;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A child found by the id rootView, not the layout root; code that attaches the item to a parent
   * must use getRoot instead.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final MarqueeTextView tvFile;

  @NonNull
  public final LinearLayout viewAction;

  @NonNull
  public final LinearLayout viewMore;

  private ItemHomeVoiceDetailBinding(@NonNull LinearLayout rootView_, @NonNull ImageView btnCollect,
      @NonNull ShapeLinearLayout btnOther, @NonNull ShapeLinearLayout btnQq,
      @NonNull ShapeTextView btnSend, @NonNull ImageView btnShare,
      @NonNull ShapeLinearLayout btnWechat, @NonNull ImageView ivPlay,
      @NonNull ShapeRelativeLayout rootView, @NonNull MarqueeTextView tvFile,
      @NonNull LinearLayout viewAction, @NonNull LinearLayout viewMore) {
    this.rootView_ = rootView_;
    this.btnCollect = btnCollect;
    this.btnOther = btnOther;
    this.btnQq = btnQq;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.btnWechat = btnWechat;
    this.ivPlay = ivPlay;
    this.rootView = rootView;
    this.tvFile = tvFile;
    this.viewAction = viewAction;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeVoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the XML root
    // and the method returns the layout's own root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_home_voice_detail, parent, false);
    // parent must be non-null when this is true, since it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVoiceDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so a break out of the labeled block leaves it naming the view
    // that failed; for example, if btn_qq is absent, id is R.id.btn_qq and the later lookups never
    // run.
    int id;
    missingId: {
      id = R.id.btn_collect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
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

      id = R.id.btn_send;
      ShapeTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rootView;
      ShapeRelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_file;
      MarqueeTextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.view_action;
      LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.view_more;
      LinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The argument itself becomes the root, so it must be a LinearLayout; any other type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ItemHomeVoiceDetailBinding((LinearLayout) rootView, btnCollect, btnOther, btnQq,
          btnSend, btnShare, btnWechat, ivPlay, rootView2, tvFile, viewAction, viewMore);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so for the example
    // above the message ends in id/btn_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
