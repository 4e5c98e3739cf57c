/*
 * Binds a layout whose root is itself a TextView, so the root and the title field hold the same
 * view object. Inflation inflates the resource unattached, optionally adds it to the parent, then
 * calls bind.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvotix.vip.R;

public final class TabHomeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabHomeTitle;

  private TabHomeBinding(@NonNull TextView rootView, @NonNull TextView tvTabHomeTitle) {
    this.rootView = rootView;
    this.tvTabHomeTitle = tvTabHomeTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so a null root is rejected up front with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself cast to TextView; a root of another type throws
    // ClassCastException.
    TextView tvTabHomeTitle = (TextView) rootView;

    return new TabHomeBinding((TextView) rootView, tvTabHomeTitle);
  }
}
