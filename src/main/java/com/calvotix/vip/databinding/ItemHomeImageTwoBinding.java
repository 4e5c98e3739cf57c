/*
 * Binds the item_home_image_two layout: a LinearLayout root with two ImageViews for btn_to_file
 * and btn_to_voice. inflate creates the tree, and bind resolves both children, returning a binding
 * only when both are present.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class ItemHomeImageTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnToFile;

  @NonNull
  public final ImageView btnToVoice;

  private ItemHomeImageTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnToFile,
      @NonNull ImageView btnToVoice) {
    this.rootView = rootView;
    this.btnToFile = btnToFile;
    this.btnToVoice = btnToVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeImageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and handled by addView below so that bind receives the inflated
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_home_image_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImageTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_to_file;
      ImageView btnToFile = ViewBindings.findChildViewById(rootView, id);
      if (btnToFile == null) {
        break missingId;
      }

      id = R.id.btn_to_voice;
      // If btn_to_file exists but this lookup fails, id already holds R.id.btn_to_voice, which the
      // exception then names.
      ImageView btnToVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnToVoice == null) {
        break missingId;
      }

      return new ItemHomeImageTwoBinding((LinearLayout) rootView, btnToFile, btnToVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
