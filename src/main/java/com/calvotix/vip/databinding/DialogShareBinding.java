/*
 * Holds the share dialog's four TextView targets, two whose IDs name QQ and two naming WeChat,
 * under a ShapeLinearLayout root. Both an inflated layout and a caller-supplied view lead to bind.
 * bind verifies each target by ID in order before it builds the immutable binding.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * All four targets are TextViews even though their IDs start with btn, so the layout must keep
   * them as TextView or a subclass for the typed lookups to succeed.
   */
  @NonNull
  public final TextView btnQq;

  @NonNull
  public final TextView btnQqComputer;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final TextView btnWechatCollection;

  private DialogShareBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView btnQq,
      @NonNull TextView btnQqComputer, @NonNull TextView btnWechat,
      @NonNull TextView btnWechatCollection) {
    this.rootView = rootView;
    this.btnQq = btnQq;
    this.btnQqComputer = btnQqComputer;
    this.btnWechat = btnWechat;
    this.btnWechatCollection = btnWechatCollection;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root; the manual addView below attaches
    // it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_qq, btn_qq_computer, btn_wechat, btn_wechat_collection; the first one
    // missing ends the block and is the one reported.
    missingId: {
      id = R.id.btn_qq;
      TextView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_qq_computer;
      TextView btnQqComputer = ViewBindings.findChildViewById(rootView, id);
      if (btnQqComputer == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      TextView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.btn_wechat_collection;
      TextView btnWechatCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatCollection == null) {
        break missingId;
      }

      // All four found; only now is the root cast, so a root that is not a ShapeLinearLayout fails
      // with ClassCastException.
      return new DialogShareBinding((ShapeLinearLayout) rootView, btnQq, btnQqComputer, btnWechat,
          btnWechatCollection);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
