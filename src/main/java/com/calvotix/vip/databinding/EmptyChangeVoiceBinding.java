/*
 * Wraps the empty_change_voice layout. No children of its RelativeLayout root are bound, so the
 * binding only exposes the root through getRoot. The inflate methods create the root, and bind
 * wraps it.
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

public final class EmptyChangeVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EmptyChangeVoiceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChangeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChangeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_change_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChangeVoiceBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on the argument. A null view fails here with
    // the message "rootView" instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new EmptyChangeVoiceBinding((RelativeLayout) rootView);
  }
}
