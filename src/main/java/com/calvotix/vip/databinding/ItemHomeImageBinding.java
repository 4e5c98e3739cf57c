/*
 * Wraps the item_home_image layout, whose root is a single ImageView exposed both by getRoot and
 * by the image field.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvotix.vip.R;

public final class ItemHomeImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as the root; no child lookup takes place.
   */
  @NonNull
  public final ImageView image;

  private ItemHomeImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImageBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts, which accept null, and produce a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageView. No ID is checked, so any
    // ImageView root is accepted.
    ImageView image = (ImageView) rootView;

    return new ItemHomeImageBinding((ImageView) rootView, image);
  }
}
