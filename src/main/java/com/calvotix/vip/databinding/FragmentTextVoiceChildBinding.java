/*
 * Wraps the fragment_text_voice_child layout, whose root view is itself a RecyclerView, so bind
 * needs no child lookup. inflate creates the view and bind casts it, which makes recycle and
 * getRoot refer to the same object.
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

public final class FragmentTextVoiceChildBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycle;

  private FragmentTextVoiceChildBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextVoiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextVoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_text_voice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextVoiceChildBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no child lookup here that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recycle = (RecyclerView) rootView;

    // The same instance is passed twice, so recycle and rootView are one view.
    return new FragmentTextVoiceChildBinding((RecyclerView) rootView, recycle);
  }
}
