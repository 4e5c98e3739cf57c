/*
 * Gives typed access to the dialog_update layout: a LinearLayout root holding three ShapeTextView
 * buttons, a ZzHorizontalProgressBar, three TextViews and the view_force_Update LinearLayout.
 * Callers either call an inflate method or pass an already inflated root to bind. Both inflate
 * methods end in bind. bind looks up each required child in a fixed order and either builds the
 * binding or throws. As a result, every public field of a returned instance is non-null.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.ZzHorizontalProgressBar;

/**
 * The private constructor means instances come only from bind, after all eight children were
 * found, and each field is final and set once.
 */
public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout, so the root of
   * dialog_update must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeTextView btnSkin;

  @NonNull
  public final ShapeTextView btnUpdate;

  @NonNull
  public final ZzHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdateHint;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final LinearLayout viewForceUpdate;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnConfirm,
      @NonNull ShapeTextView btnSkin, @NonNull ShapeTextView btnUpdate,
      @NonNull ZzHorizontalProgressBar progressBar, @NonNull TextView tvContent,
      @NonNull TextView tvUpdateHint, @NonNull TextView tvVersionName,
      @NonNull LinearLayout viewForceUpdate) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSkin = btnSkin;
    this.btnUpdate = btnUpdate;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvUpdateHint = tvUpdateHint;
    this.tvVersionName = tvVersionName;
    this.viewForceUpdate = viewForceUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and no attach means the root is built without layout params from any
    // container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent only supplies layout params here,
    // and attaching is done by addView below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a child is missing, the exception is thrown while the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which is then turned into the message.
    int id;
    missingId: {
      // Each step sets id before looking up and breaks on null, so only the first missing view is
      // reported. For example, if both btn_skin and tv_content were absent, id is R.id.btn_skin at
      // the break and only that view is named.
      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skin;
      ShapeTextView btnSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnSkin == null) {
        break missingId;
      }

      id = R.id.btn_update;
      ShapeTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ZzHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_update_hint;
      TextView tvUpdateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateHint == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.view_force_Update;
      LinearLayout viewForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewForceUpdate == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. If rootView is not a LinearLayout,
      // the cast throws ClassCastException here instead.
      return new DialogUpdateBinding((LinearLayout) rootView, btnConfirm, btnSkin, btnUpdate,
          progressBar, tvContent, tvUpdateHint, tvVersionName, viewForceUpdate);
    }
    // getResourceName returns package:type/entry, e.g. "com.calvotix.vip:id/btn_confirm", which
    // follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is never turned into a null field: the caller gets this exception and no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
