/*
 * Binds the item_samll_float_text layout, which is a single TextView with no children. bind does
 * no id lookups and exposes the root both through getRoot and as tvTitle.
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

public final class ItemSamllFloatTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemSamllFloatTextBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSamllFloatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSamllFloatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_samll_float_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSamllFloatTextBinding bind(@NonNull View rootView) {
    // Rejects the null the annotation forbids, failing with the message rootView; this layout has
    // no missing-view error path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title view.
    TextView tvTitle = (TextView) rootView;

    // The casts throw ClassCastException if the top view is not a TextView; both fields then refer
    // to one object.
    return new ItemSamllFloatTextBinding((TextView) rootView, tvTitle);
  }
}
