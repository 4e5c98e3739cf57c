/*
 * Binds the fra_daily_voice layout, whose root is itself a RecyclerView. The inflate methods
 * create that root and pass it to bind. bind casts the one view it receives and stores it both as
 * the root and as the public recycle field, so both refer to the same RecyclerView.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvotix.vip.R;

public final class FraDailyVoiceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycle;

  private FraDailyVoiceBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FraDailyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraDailyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fra_daily_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraDailyVoiceBinding bind(@NonNull View rootView) {
    // No lookup follows, so this is the only check; a null argument fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched: the root is the list itself. A layout whose root is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView recycle = (RecyclerView) rootView;

    return new FraDailyVoiceBinding((RecyclerView) rootView, recycle);
  }
}
