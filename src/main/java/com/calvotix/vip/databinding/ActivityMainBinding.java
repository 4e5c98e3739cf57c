/*
 * Binds the main layout: a RelativeLayout root with a BottomNavigationBar, a FrameLayout
 * container, a ViewPager2 and a bottom LinearLayout. The inflate methods end in bind. bind looks
 * up the four children by ID and either builds the object with all of them or throws for the first
 * one missing.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvotix.vip.BottomNavigationBar;
import com.calvotix.vip.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final LinearLayout viewBottom;

  /**
   * Private, so the four child fields are always set by bind.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationBar bottomNavigationBar, @NonNull FrameLayout expressContainer,
      @NonNull ViewPager2 mainViewpager, @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.expressContainer = expressContainer;
    this.mainViewpager = mainViewpager;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the layout root. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The IDs bottomNavigationBar and mainViewpager are camel case while the others are snake
    // case. These lookups must match the layout's IDs exactly, so renaming one in the layout means
    // changing it here. As elsewhere, id is set before each lookup, so a break reports the missing
    // view.
    missingId: {
      id = R.id.bottomNavigationBar;
      BottomNavigationBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.mainViewpager;
      ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigationBar,
          expressContainer, mainViewpager, viewBottom);
    }
    // The missing view is reported by its resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
