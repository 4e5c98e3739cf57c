package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

/**
 * A view binding class for the layout file `layout_splach_banner.xml`.
 * <p>This class holds references to the views declared in the layout XML file.
 */
public final class LayoutSplachBannerBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * <p>
   * This is the top-level view of the layout and serves as the entry point
   * for accessing all other views in the hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * `bannerImg` is an ImageView used to display a banner image in the layout.
   */
  @NonNull
  public final AppCompatImageView bannerImg;

  /**
   * A TextView component used to display descriptive text within the layout.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * A TextView component used to display the title text in the layout.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, after the image, description and title views were found.
   */
  private LayoutSplachBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bannerImg, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplachBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplachBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root is returned. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_splach_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplachBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The description is checked before the title. When both are absent, only tv_desc is reported.
    missingId: {
      // LayoutRecommendBannerBinding uses the same id. The lookup is limited to this rootView, so
      // the layouts do not clash.
      id = R.id.banner_img;
      AppCompatImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutSplachBannerBinding((RelativeLayout) rootView, bannerImg, tvDesc, tvTitle);
    }
    // Reports the id in package:type/entry form, for example "<package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
