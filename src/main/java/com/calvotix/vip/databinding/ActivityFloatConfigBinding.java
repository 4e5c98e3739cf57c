/*
 * Binds the activity_float_config layout: a RelativeLayout root with a ShapeTextView, an ImageView
 * and a TitleBar. The inflate overloads create the tree, and bind resolves btn_text, image and
 * title_bar in that order. The private constructor is reached only when all three are found, so
 * the public fields are never null. A missing child ends the search at once, and the exception
 * names that child.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ActivityFloatConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView btnText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFloatConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView btnText, @NonNull ImageView image, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.image = image;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_float_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break the id variable identifies the
    // lookup that returned null. For example, a layout lacking image but having btn_text reports
    // image.
    missingId: {
      id = R.id.btn_text;
      ShapeTextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only if bind receives a root of that type.
      return new ActivityFloatConfigBinding((RelativeLayout) rootView, btnText, image, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
