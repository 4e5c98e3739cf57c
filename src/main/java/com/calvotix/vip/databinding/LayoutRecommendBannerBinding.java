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
 * A view binding class for the layout file `layout_recommend_banner.xml`.
 * <p>This class holds references to the views declared in the layout XML file.
 */
public final class LayoutRecommendBannerBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * <p>
   * This is the top-level view of the layout and serves as the entry point
   * for accessing all other views in the hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The image view displaying the banner image.
   */
  @NonNull
  public final AppCompatImageView bannerImg;

  /**
   * A TextView component used to display the first line of the title.
   */
  @NonNull
  public final TextView tvTitleOne;

  /**
   * A TextView component used to display the second line of the title.
   */
  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Private; only bind creates instances, after the image and both title views were found.
   */
  private LayoutRecommendBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bannerImg, @NonNull TextView tvTitleOne,
      @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleTwo = tvTitleTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root is returned. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in this order; only the first missing id is reported.
    missingId: {
      // LayoutSplachBannerBinding uses the same id. Each lookup is limited to its own rootView, so
      // the two layouts do not clash.
      id = R.id.banner_img;
      AppCompatImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutRecommendBannerBinding((RelativeLayout) rootView, bannerImg, tvTitleOne,
          tvTitleTwo);
    }
    // Reports the id in package:type/entry form, for example "<package>:id/tv_title_two".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
