/*
 * Binds the fragment_voice_custom layout, a TabLayout and a NonSwipeAbleViewPager under a
 * LinearLayout root. inflate loads the layout and attaches it if asked, then bind looks up
 * tabLayout and then viewPager. If either is missing, bind throws a NullPointerException naming
 * the first one not found.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.NonSwipeAbleViewPager;

public final class FragmentVoiceCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NonSwipeAbleViewPager viewPager;

  private FragmentVoiceCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull NonSwipeAbleViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID ends the lookup.
    int id;
    missingId: {
      // These IDs are written in camelCase in the layout, so the R fields keep that spelling and
      // the Java fields match them exactly.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeAbleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children have been found at this point, but the cast of the root to LinearLayout can
      // still throw ClassCastException if the layout root is of another type.
      return new FragmentVoiceCustomBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
