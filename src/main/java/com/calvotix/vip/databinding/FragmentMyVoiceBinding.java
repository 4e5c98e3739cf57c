/*
 * Binds the fragment_my_voice layout, whose root is itself a RecyclerView, so no child search is
 * needed. Both inflate overloads end in bind, which checks for null and uses the root for both
 * getRoot() and the recycle field.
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

public final class FragmentMyVoiceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycle;

  private FragmentMyVoiceBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVoiceBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView. A root that is not a RecyclerView
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recycle is the very same object as rootView, so calls through either reference act on one
    // RecyclerView.
    RecyclerView recycle = (RecyclerView) rootView;

    return new FragmentMyVoiceBinding((RecyclerView) rootView, recycle);
  }
}
