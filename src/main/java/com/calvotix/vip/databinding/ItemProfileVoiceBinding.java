/*
 * Wraps one inflated item_profile_voice layout and exposes its eleven named child views as final
 * fields, so callers reach them without repeated lookups. The two inflate overloads turn the
 * layout resource into a view tree and pass it to bind. bind finds every required child and throws
 * a NullPointerException naming the first one absent; otherwise it builds the instance through the
 * private constructor. getRoot returns the LinearLayout at the top of the tree.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.MarqueeTextView;

public final class ItemProfileVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ShapeLinearLayout btnOther;

  @NonNull
  public final ShapeLinearLayout btnQq;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ShapeLinearLayout btnWechat;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Child found under the id rootView, not the layout's top view; use getRoot for that.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final MarqueeTextView tvFile;

  @NonNull
  public final TextView tvVoiceName;

  @NonNull
  public final LinearLayout viewAction;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ItemProfileVoiceBinding(@NonNull LinearLayout root, @NonNull ImageView btnDelete,
      @NonNull ImageView btnEdit, @NonNull ShapeLinearLayout btnOther,
      @NonNull ShapeLinearLayout btnQq, @NonNull ImageView btnShare,
      @NonNull ShapeLinearLayout btnWechat, @NonNull ImageView ivPlay,
      @NonNull ShapeRelativeLayout rootView, @NonNull MarqueeTextView tvFile,
      @NonNull TextView tvVoiceName, @NonNull LinearLayout viewAction) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnOther = btnOther;
    this.btnQq = btnQq;
    this.btnShare = btnShare;
    this.btnWechat = btnWechat;
    this.ivPlay = ivPlay;
    this.rootView = rootView;
    this.tvFile = tvFile;
    this.tvVoiceName = tvVoiceName;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it
    // attaching; with true the inflater would return parent instead of the new root, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.item_profile_voice, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when nothing matches.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        // The break skips the return and falls to the error path with id still set to the failed
        // lookup; lookups run in this order, so with several views absent, btn_delete would be
        // named before tv_file.
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this child apart from the rootView parameter that every
      // lookup searches.
      ShapeRelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_file;
      MarqueeTextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = R.id.view_action;
      LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout, but only after
      // all lookups have passed.
      return new ItemProfileVoiceBinding((LinearLayout) rootView, btnDelete, btnEdit, btnOther,
          btnQq, btnShare, btnWechat, ivPlay, rootView_, tvFile, tvVoiceName, viewAction);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
