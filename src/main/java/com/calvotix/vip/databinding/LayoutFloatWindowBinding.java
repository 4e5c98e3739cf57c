package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvotix.vip.R;

/**
 * A view binding class for the layout file `layout_float_window.xml`.
 * <p>This class holds references to the views declared in the layout XML file.
 */
public final class LayoutFloatWindowBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * <p>
   * This is the top-level view of the layout and serves as the entry point
   * for accessing all other views in the hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root ConstraintLayout of the floating window, used as the display container.
   */
  @NonNull
  public final ConstraintLayout rlDisplayContainer;

  private LayoutFloatWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlDisplayContainer) {
    this.rootView = rootView;
    this.rlDisplayContainer = rlDisplayContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflated root itself is returned. Attaching
    // happens by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowBinding bind(@NonNull View rootView) {
    // Needed because no child lookup dereferences rootView here; without it, a null would pass
    // both casts and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child, so both fields refer to the same object. A
    // root of another class throws ClassCastException.
    ConstraintLayout rlDisplayContainer = (ConstraintLayout) rootView;

    return new LayoutFloatWindowBinding((ConstraintLayout) rootView, rlDisplayContainer);
  }
}
