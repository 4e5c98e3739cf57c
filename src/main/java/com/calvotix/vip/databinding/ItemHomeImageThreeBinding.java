/*
 * Binds the item_home_image_three layout: a LinearLayout root with three ImageViews, btn_to_file,
 * btn_to_my_voice and btn_to_voice. Both inflate overloads end in bind, which finds each child in
 * turn and builds the binding. If a child is absent, bind stops there and throws a
 * NullPointerException naming its resource.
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

public final class ItemHomeImageThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnToFile;

  @NonNull
  public final ImageView btnToMyVoice;

  @NonNull
  public final ImageView btnToVoice;

  private ItemHomeImageThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnToFile,
      @NonNull ImageView btnToMyVoice, @NonNull ImageView btnToVoice) {
    this.rootView = rootView;
    this.btnToFile = btnToFile;
    this.btnToMyVoice = btnToMyVoice;
    this.btnToVoice = btnToVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeImageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater create layout params from it. The
    // addView below does the attaching, so bind gets the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.item_home_image_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImageThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_to_file;
      // A missing btn_to_file stops the search at once, so the message never mentions later
      // children even if they are also absent.
      ImageView btnToFile = ViewBindings.findChildViewById(rootView, id);
      if (btnToFile == null) {
        break missingId;
      }

      id = R.id.btn_to_my_voice;
      ImageView btnToMyVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnToMyVoice == null) {
        break missingId;
      }

      id = R.id.btn_to_voice;
      ImageView btnToVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnToVoice == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs a LinearLayout root.
      return new ItemHomeImageThreeBinding((LinearLayout) rootView, btnToFile, btnToMyVoice,
          btnToVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
