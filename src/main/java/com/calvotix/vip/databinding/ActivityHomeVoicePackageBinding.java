/*
 * Binds the activity_home_voice_package layout: a LinearLayout root with three ShapeTextView
 * controls and an AutoHeightViewPager. The inflate overloads create the tree and hand its root to
 * bind. bind finds btn_float, btn_qq, btn_wechat and viewPager in that order and constructs the
 * binding only after all four are found. If any is absent, the first one missing is named in a
 * NullPointerException.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;
import com.calvotix.vip.app.utils.AutoHeightViewPager;

public final class ActivityHomeVoicePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnFloat;

  @NonNull
  public final ShapeTextView btnQq;

  @NonNull
  public final ShapeTextView btnWechat;

  /**
   * The pager is held as an AutoHeightViewPager, so the layout must declare that type under the
   * viewPager id for the lookup's assignment to succeed.
   */
  @NonNull
  public final AutoHeightViewPager viewPager;

  private ActivityHomeVoicePackageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnFloat, @NonNull ShapeTextView btnQq,
      @NonNull ShapeTextView btnWechat, @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.btnFloat = btnFloat;
    this.btnQq = btnQq;
    this.btnWechat = btnWechat;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeVoicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVoicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent supplying layout params only. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_home_voice_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeVoicePackageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null. Because id is set before each search, a tree lacking
    // btn_qq but having btn_float reports btn_qq and never checks btn_wechat or viewPager.
    missingId: {
      id = R.id.btn_float;
      ShapeTextView btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ShapeTextView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      ShapeTextView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      // This id is the camel-case viewPager, which is a different resource from a snake-case
      // view_pager id.
      id = R.id.viewPager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityHomeVoicePackageBinding((LinearLayout) rootView, btnFloat, btnQq,
          btnWechat, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
