/*
 * Binds the activity_voice_change layout, holding its five required child views and its
 * RelativeLayout root. Both inflate methods lead into bind, which looks up btn_play, btn_to_voice,
 * recycler, title_bar and view_bottom in that order. It throws naming the first id it cannot find,
 * and otherwise builds the binding through the private constructor.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ActivityVoiceChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ShapeTextView btnToVoice;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout viewBottom;

  /**
   * Takes views that bind has already verified as non-null; it adds no checks of its own.
   */
  private ActivityVoiceChangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPlay,
      @NonNull ShapeTextView btnToVoice, @NonNull RecyclerView recycler,
      @NonNull TitleBar titleBar, @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnToVoice = btnToVoice;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get layout params and attaches by hand, so bind always receives
    // the new root and not parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChangeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_to_voice;
      ShapeTextView btnToVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnToVoice == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // title_bar must be a TitleBar or subclass; a different view class under that id fails with
      // a ClassCastException at this assignment instead of taking the break.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a RelativeLayout fails only
      // once every child id has been found.
      return new ActivityVoiceChangeBinding((RelativeLayout) rootView, btnPlay, btnToVoice,
          recycler, titleBar, viewBottom);
    }
    // For example, a tree without view_bottom reaches here with id set to R.id.view_bottom, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
