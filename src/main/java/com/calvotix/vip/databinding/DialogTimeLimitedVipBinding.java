/*
 * Binds the time-limited VIP dialog: give-up and pay controls, four ShapeTextViews for day, hour,
 * minute and second, and an inner RelativeLayout, all under a RelativeLayout root. Both inflate
 * overloads end in bind, which finds all seven children by ID in order and throws on the first
 * missing one. The binding only holds references and sets no text or listeners itself.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class DialogTimeLimitedVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView btnGiveUp;

  @NonNull
  public final ImageView btnToPay;

  @NonNull
  public final ShapeTextView tvDay;

  @NonNull
  public final ShapeTextView tvHour;

  @NonNull
  public final ShapeTextView tvMinute;

  @NonNull
  public final ShapeTextView tvSecond;

  /**
   * A RelativeLayout found by the view_root ID inside rootView; it is held apart from rootView,
   * which is the view passed to bind itself and the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  private DialogTimeLimitedVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView btnGiveUp, @NonNull ImageView btnToPay, @NonNull ShapeTextView tvDay,
      @NonNull ShapeTextView tvHour, @NonNull ShapeTextView tvMinute,
      @NonNull ShapeTextView tvSecond, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnGiveUp = btnGiveUp;
    this.btnToPay = btnToPay;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeLimitedVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeLimitedVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, not the parent, so the cast in bind
    // applies to the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_time_limited_vip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeLimitedVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message: with both tv_day and view_root missing, the block breaks
    // at tv_day and view_root is never searched.
    missingId: {
      id = R.id.btn_give_up;
      ShapeTextView btnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      id = R.id.btn_to_pay;
      ImageView btnToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnToPay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      ShapeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      ShapeTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      ShapeTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      ShapeTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Last lookup; getting past it means all seven children exist.
      id = R.id.view_root;
      RelativeLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The given view must itself be a RelativeLayout, or this cast throws ClassCastException
      // after every child was already found.
      return new DialogTimeLimitedVipBinding((RelativeLayout) rootView, btnGiveUp, btnToPay, tvDay,
          tvHour, tvMinute, tvSecond, viewRoot);
    }
    // The message carries the resource name built from the id left by the failed lookup, for
    // example one ending in id/tv_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
