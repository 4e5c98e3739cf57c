/*
 * Binds the dialog_vip_preferential layout. Its LinearLayout root holds two ImageView buttons, an
 * XMarqueeView and four ShapeTextViews for day, hour, minute and second. Both inflate overloads
 * produce the root view and pass it to bind. bind fetches the seven children one at a time, stops
 * at the first that is absent, and builds the binding only when all are present. Callers then read
 * the public final fields, which the private constructor assigns once.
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

import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.viewflipper.XMarqueeView;

public final class DialogVipPreferentialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOpenVipClose;

  @NonNull
  public final ImageView btnUse;

  @NonNull
  public final XMarqueeView flipper;

  @NonNull
  public final ShapeTextView tvDay;

  @NonNull
  public final ShapeTextView tvHour;

  @NonNull
  public final ShapeTextView tvMinute;

  @NonNull
  public final ShapeTextView tvSecond;

  private DialogVipPreferentialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnOpenVipClose, @NonNull ImageView btnUse, @NonNull XMarqueeView flipper,
      @NonNull ShapeTextView tvDay, @NonNull ShapeTextView tvHour, @NonNull ShapeTextView tvMinute,
      @NonNull ShapeTextView tvSecond) {
    this.rootView = rootView;
    this.btnOpenVipClose = btnOpenVipClose;
    this.btnUse = btnUse;
    this.flipper = flipper;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is not added to any container and
    // carries no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Instead, the root is added with addView
    // only when the flag is true, so a null parent together with true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_vip_preferential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPreferentialBinding bind(@NonNull View rootView) {
    // After a break out of the block below, id still holds the last id tried, which is the one
    // whose view was missing.
    int id;
    missingId: {
      id = R.id.btn_open_vip_close;
      ImageView btnOpenVipClose = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVipClose == null) {
        break missingId;
      }

      id = R.id.btn_use;
      ImageView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.flipper;
      XMarqueeView flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // The four time fields are checked in day, hour, minute, second order. For example, if
      // tv_hour and tv_second are both absent, the break happens at tv_hour and the message names
      // only that view.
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

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogVipPreferentialBinding((LinearLayout) rootView, btnOpenVipClose, btnUse,
          flipper, tvDay, tvHour, tvMinute, tvSecond);
    }
    // For example, a missing tv_day gives "Missing required view with ID:
    // com.calvotix.vip:id/tv_day".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
