/*
 * Binds the activity_float_setting layout: a LinearLayout root with a ShapeRelativeLayout, an
 * ImageView and a TextView. bind checks btn_to_float, image and tv_title in order and builds the
 * binding only when all are present. Otherwise it throws an exception naming the first absent id.
 * The inflate overloads inflate the tree and pass its root to bind.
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

import com.calvotix.vip.R;

public final class ActivityFloatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.hjq.shape.layout.ShapeRelativeLayout btnToFloat;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvTitle;

  private ActivityFloatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull com.hjq.shape.layout.ShapeRelativeLayout btnToFloat, @NonNull ImageView image,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToFloat = btnToFloat;
    this.image = image;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. attachToParent true is then
    // honoured by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_float_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatSettingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block skips the constructor and leaves id set to the lookup that failed.
    // If tv_title alone is missing, btn_to_float and image are found first, and the message names
    // tv_title.
    missingId: {
      id = R.id.btn_to_float;
      com.hjq.shape.layout.ShapeRelativeLayout btnToFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnToFloat == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws a
      // ClassCastException here.
      return new ActivityFloatSettingBinding((LinearLayout) rootView, btnToFloat, image, tvTitle);
    }
    // The resource name gives the id's textual form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
