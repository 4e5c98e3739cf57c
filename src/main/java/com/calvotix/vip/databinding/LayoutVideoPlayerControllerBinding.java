package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

/**
 * A view binding class for the layout file `layout_video_player_controller.xml`.
 * <p>This class holds references to the views declared in the layout XML file.
 */
public final class LayoutVideoPlayerControllerBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * <p>
   * This is the top-level view of the layout and serves as the entry point
   * for accessing all other views in the hierarchy.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView used to display a thumbnail image.
   * This ImageView is part of a video player controller layout
   * defined in `layout_video_player_controller.xml`.
   */
  @NonNull
  public final ImageView ivThumb;

  /**
   * Private; only bind creates instances, after the thumbnail view was found.
   */
  private LayoutVideoPlayerControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root is returned. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_video_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      // Throws ClassCastException if the view under this id is not an ImageView.
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutVideoPlayerControllerBinding((FrameLayout) rootView, ivThumb);
    }
    // Reports the id in package:type/entry form, for example "<package>:id/iv_thumb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
