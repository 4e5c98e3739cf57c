/*
 * Wraps the inflated fragment_custom_background layout, whose root is itself a RecyclerView, so
 * getRoot and the recycler field return one object. Both inflate overloads create the view and
 * hand it to bind, which only checks it for null and casts it; there is no child lookup by id.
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

public final class FragmentCustomBackgroundBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentCustomBackgroundBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_custom_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomBackgroundBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but a Java caller can still pass null; this fails at once
    // and names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; the same view then fills both rootView
    // and recycler.
    RecyclerView recycler = (RecyclerView) rootView;

    return new FragmentCustomBackgroundBinding((RecyclerView) rootView, recycler);
  }
}
