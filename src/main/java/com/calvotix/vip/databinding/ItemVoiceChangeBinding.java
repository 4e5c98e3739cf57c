/*
 * Holds direct references to the item_voice_change layout: a LinearLayout root with play and
 * selector image views and name and time text views. The inflate methods build the tree and call
 * bind. bind checks the four children in order and returns the binding only when every one is
 * found; otherwise it throws with the resource name of the first missing id.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class ItemVoiceChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemVoiceChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSelector, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSelector = ivSelector;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the layout are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; an addView after inflation does when attachToParent is
    // true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_voice_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing id in it. With iv_play and
    // iv_selector present but tv_name absent, the message names R.id.tv_name and tv_time is never
    // looked up.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's root is a LinearLayout.
      return new ItemVoiceChangeBinding((LinearLayout) rootView, ivPlay, ivSelector, tvName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
