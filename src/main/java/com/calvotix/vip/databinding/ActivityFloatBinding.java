/*
 * Binds the activity_float layout, whose LinearLayout root holds a single required
 * ShapeRelativeLayout. bind resolves that one child by id and throws, naming it, if it is absent.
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

import com.calvotix.vip.R;

public final class ActivityFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.hjq.shape.layout.ShapeRelativeLayout btnToList;

  private ActivityFloatBinding(@NonNull LinearLayout rootView,
      @NonNull com.hjq.shape.layout.ShapeRelativeLayout btnToList) {
    this.rootView = rootView;
    this.btnToList = btnToList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here; attaching with addView is done only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break can only mean btn_to_list was not found under the root.
    missingId: {
      id = R.id.btn_to_list;
      com.hjq.shape.layout.ShapeRelativeLayout btnToList = ViewBindings.findChildViewById(rootView, id);
      if (btnToList == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, and any other root type throws a ClassCastException.
      return new ActivityFloatBinding((LinearLayout) rootView, btnToList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
