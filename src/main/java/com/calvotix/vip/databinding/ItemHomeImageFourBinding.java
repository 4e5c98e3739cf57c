/*
 * Binds the item_home_image_four layout: a LinearLayout root with four ImageView children,
 * btn_to_file, btn_to_my_voice, btn_to_text and btn_to_voice. inflate builds the tree, and bind
 * resolves the four children in that order. It throws for the first one missing instead of
 * returning a partial binding. The three-image and two-image bindings follow the same shape with
 * fewer images.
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

public final class ItemHomeImageFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnToFile;

  @NonNull
  public final ImageView btnToMyVoice;

  @NonNull
  public final ImageView btnToText;

  @NonNull
  public final ImageView btnToVoice;

  private ItemHomeImageFourBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnToFile,
      @NonNull ImageView btnToMyVoice, @NonNull ImageView btnToText,
      @NonNull ImageView btnToVoice) {
    this.rootView = rootView;
    this.btnToFile = btnToFile;
    this.btnToMyVoice = btnToMyVoice;
    this.btnToText = btnToText;
    this.btnToVoice = btnToVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeImageFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false; attaching happens through addView so that bind still
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_image_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImageFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_to_file;
      ImageView btnToFile = ViewBindings.findChildViewById(rootView, id);
      if (btnToFile == null) {
        break missingId;
      }

      id = R.id.btn_to_my_voice;
      ImageView btnToMyVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnToMyVoice == null) {
        break missingId;
      }

      // btn_to_text is the one child this layout has beyond the three-image variant, so a
      // three-image layout bound here fails at this lookup.
      id = R.id.btn_to_text;
      ImageView btnToText = ViewBindings.findChildViewById(rootView, id);
      if (btnToText == null) {
        break missingId;
      }

      id = R.id.btn_to_voice;
      ImageView btnToVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnToVoice == null) {
        break missingId;
      }

      // Children are passed in field order; the root must be a LinearLayout for the cast.
      return new ItemHomeImageFourBinding((LinearLayout) rootView, btnToFile, btnToMyVoice,
          btnToText, btnToVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
