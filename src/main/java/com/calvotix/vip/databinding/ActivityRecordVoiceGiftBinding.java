/*
 * Exposes the views of the activity_record_voice_gift layout as final, typed fields, so an
 * activity can use them without repeated lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind finds the seven children by id and hands them, with the root cast
 * to RelativeLayout, to the private constructor. bind can also be called on a view that was
 * inflated elsewhere. If a child is absent, binding stops with a NullPointerException, so no
 * instance ever holds a null field.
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
import com.calvotix.vip.video.EmptyControlVideo;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ActivityRecordVoiceGiftBinding implements ViewBinding {
  /**
   * The layout's top view. It stays private and is reached only through getRoot; bind gets it by
   * casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final EmptyControlVideo detailPlayer;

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
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivityRecordVoiceGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull EmptyControlVideo detailPlayer,
      @NonNull IndicatorView indicatorView, @NonNull BannerViewPager splashBanner,
      @NonNull TitleBar titleBar, @NonNull TextView tvLimitUse, @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.detailPlayer = detailPlayer;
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
  public static ActivityRecordVoiceGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVoiceGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that suit it.
    // Attaching happens by hand below, because inflating with attach set to true returns the
    // parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_record_voice_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVoiceGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.detail_player;
      EmptyControlVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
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

      // The cast throws a ClassCastException if the given view is not a RelativeLayout, for
      // example when bind is given the root of a different layout.
      return new ActivityRecordVoiceGiftBinding((RelativeLayout) rootView, btnConfirm, detailPlayer,
          indicatorView, splashBanner, titleBar, tvLimitUse, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
