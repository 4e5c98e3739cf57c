/*
 * Binds the float_app layout, whose RelativeLayout root is exposed twice: through getRoot and as
 * the public field rootView. bind casts the one view it receives and passes it for both, so both
 * fields refer to the same object. The inflate methods create the root and pass it to bind.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvotix.vip.R;

public final class FloatAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field below holds the same object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rootView;

  private FloatAppBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootView_) {
    this.rootLayout = rootView;
    this.rootView = rootView_;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FloatAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAppBinding bind(@NonNull View rootView) {
    // No children are looked up, so this null check is the only validation of the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself fills the rootView field, so the cast requires a RelativeLayout root or
    // throws ClassCastException.
    RelativeLayout rootView_ = (RelativeLayout) rootView;


    return new FloatAppBinding((RelativeLayout) rootView, rootView_);
  }
}
