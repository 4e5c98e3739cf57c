/*
 * Binds the right reduce layout, whose ConstraintLayout root is the only view it exposes. No child
 * ids are looked up, so bind succeeds for any non-null ConstraintLayout.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvotix.vip.R;

public final class LayoutFloatRightReduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutFloatRightReduceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatRightReduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatRightReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_float_right_reduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatRightReduceBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard. It turns a null argument into a
    // NullPointerException labelled rootView; without it, the cast would accept null and store a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a ConstraintLayout throws ClassCastException at this cast.
    return new LayoutFloatRightReduceBinding((ConstraintLayout) rootView);
  }
}
