/*
 * Binds the item_home_voice_package_list_child layout, which is a single TextView, so bind
 * performs no child lookups and only checks and casts the root.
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

public final class ItemHomeVoicePackageListChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root: bind hands the cast argument to both fields, so tvTitle == getRoot().
   */
  @NonNull
  public final TextView tvTitle;

  private ItemHomeVoicePackageListChildBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVoicePackageListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVoicePackageListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_voice_package_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVoicePackageListChildBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is rootView, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; any other view type throws ClassCastException on this
    // cast.
    TextView tvTitle = (TextView) rootView;

    return new ItemHomeVoicePackageListChildBinding((TextView) rootView, tvTitle);
  }
}
