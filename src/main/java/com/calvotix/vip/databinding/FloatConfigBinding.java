/*
 * Binds the float_config layout: a RelativeLayout root with an ImageView close button, an
 * IndicatorView and a BannerViewPager. The inflate methods yield the root and pass it to bind.
 * bind looks up btn_close, indicator_view and splash_banner in that order. It builds the binding
 * only if all three exist; otherwise it throws a NullPointerException naming the first missing id.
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

import com.calvotix.vip.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FloatConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Declared without a type argument, so code that sets this banner's adapter or data works
   * against the raw BannerViewPager type.
   */
  @NonNull
  public final BannerViewPager splashBanner;

  private FloatConfigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull IndicatorView indicatorView, @NonNull BannerViewPager splashBanner) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.indicatorView = indicatorView;
    this.splashBanner = splashBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater never adds the root itself. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.float_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatConfigBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the missing view. For example, a float_config without indicator_view
    // stops here at R.id.indicator_view, and splash_banner is never checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.splash_banner;
      BannerViewPager splashBanner = ViewBindings.findChildViewById(rootView, id);
      if (splashBanner == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FloatConfigBinding((RelativeLayout) rootView, btnClose, indicatorView,
          splashBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
