package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

/**
 * A view binding class for the layout file `layout_open_text_voice_banner.xml`.
 * <p>This class holds references to the views declared in the layout XML file.
 */
public final class LayoutOpenTextVoiceBannerBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * <p>
   * This is the top-level view of the layout and serves as the entry point
   * for accessing all other views in the hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The banner's ImageView, part of the layout defined in
   * `layout_open_text_voice_banner.xml`.
   */
  @NonNull
  public final ImageView gifImageView;

  /**
   * Private; only bind creates instances, after the image view was found.
   */
  private LayoutOpenTextVoiceBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifImageView) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenTextVoiceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenTextVoiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root is returned rather than the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_open_text_voice_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenTextVoiceBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gif_image_view;
      // LayoutRecordBannerBinding binds this same id as GifImageView. Here the field is a plain
      // ImageView, so any ImageView subclass under this id passes.
      ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutOpenTextVoiceBannerBinding((ConstraintLayout) rootView, gifImageView);
    }
    // Reports the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
