/*
 * Binds a layout whose LinearLayout root contains a ViewPager2 and a TabLayout, exposed as public
 * final fields so an activity can wire the two together. bind looks the two views up in a fixed
 * order and builds the binding only when both exist; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvotix.vip.R;

public final class ActivityMyVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMyVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, while the
    // explicit addView keeps attaching under the caller's control.
    View root = inflater.inflate(R.layout.activity_my_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentViewPager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what makes the error precise: if the pager is found
      // but the tab layout is not, id holds R.id.tabLayout when the block is left.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMyVoiceBinding((LinearLayout) rootView, contentViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
