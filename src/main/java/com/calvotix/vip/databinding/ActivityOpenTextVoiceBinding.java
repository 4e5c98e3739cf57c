/*
 * Binds a layout rooted in a RelativeLayout that holds a ShapeButton, a BannerViewPager with its
 * IndicatorView, a TitleBar, a TextView and a bottom LinearLayout. The inflate overloads create
 * the view tree and pass it to bind, which resolves all six children by id and only then builds
 * the immutable binding. Lookups run in field order, so a layout missing several views reports
 * only the earliest one.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.calvotix.vip.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ActivityOpenTextVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final BannerViewPager splashBanner;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLimitUse;

  @NonNull
  public final LinearLayout viewBottom;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityOpenTextVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull IndicatorView indicatorView,
      @NonNull BannerViewPager splashBanner, @NonNull TitleBar titleBar,
      @NonNull TextView tvLimitUse, @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.indicatorView = indicatorView;
    this.splashBanner = splashBanner;
    this.titleBar = titleBar;
    this.tvLimitUse = tvLimitUse;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenTextVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenTextVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the attached and detached paths
    // share the same bind call.
    View root = inflater.inflate(R.layout.activity_open_text_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenTextVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups follow field order; for example, if both indicator_view and title_bar are
      // absent, the block is left at indicator_view and title_bar is never searched.
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_limit_use;
      TextView tvLimitUse = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitUse == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root type
      // would throw a ClassCastException here.
      return new ActivityOpenTextVoiceBinding((RelativeLayout) rootView, btnConfirm, indicatorView,
          splashBanner, titleBar, tvLimitUse, viewBottom);
    }
    // This line is reached only through a break, so id is always one of the six ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
