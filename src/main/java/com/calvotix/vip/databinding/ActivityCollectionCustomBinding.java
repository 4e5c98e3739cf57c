/*
 * Binds the activity_collection_custom layout, a RelativeLayout root with seventeen required
 * children. These are three LinearLayouts, another RelativeLayout, five TextViews, a
 * ShapeTextView, three ShapeViews, a ViewPager2, a TitleBar, a ChangeLoadingView and an ImageView.
 * bind resolves them one by one in alphabetical id order, stopping at the first that is missing,
 * and builds the object through the private constructor only when all seventeen are present. The
 * inflate overloads create the tree and delegate to bind.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.calvotix.vip.R;
import com.calvotix.vip.ui.view.ChangeLoadingView;

public final class ActivityCollectionCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCustom;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final LinearLayout btnNormal;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ShapeTextView btnToSend;

  @NonNull
  public final ChangeLoadingView changeLoadingView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final ShapeView viewOne;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ShapeView viewThree;

  @NonNull
  public final ShapeView viewTwo;

  /**
   * Parameters are positional and several types repeat (five TextViews, three LinearLayouts, three
   * ShapeViews), so keep this order identical to the call in bind; a swap compiles but mislabels
   * fields.
   */
  private ActivityCollectionCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCustom, @NonNull RelativeLayout btnMore,
      @NonNull LinearLayout btnNormal, @NonNull TextView btnReset, @NonNull TextView btnSave,
      @NonNull ShapeTextView btnToSend, @NonNull ChangeLoadingView changeLoadingView,
      @NonNull ImageView ivNew, @NonNull TitleBar titleBar, @NonNull TextView tvCustom,
      @NonNull TextView tvMore, @NonNull TextView tvNormal, @NonNull LinearLayout viewBottom,
      @NonNull ShapeView viewOne, @NonNull ViewPager2 viewPager, @NonNull ShapeView viewThree,
      @NonNull ShapeView viewTwo) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnMore = btnMore;
    this.btnNormal = btnNormal;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnToSend = btnToSend;
    this.changeLoadingView = changeLoadingView;
    this.ivNew = ivNew;
    this.titleBar = titleBar;
    this.tvCustom = tvCustom;
    this.tvMore = tvMore;
    this.tvNormal = tvNormal;
    this.viewBottom = viewBottom;
    this.viewOne = viewOne;
    this.viewPager = viewPager;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container LayoutParams and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps the returned view as the layout root
    // itself rather than the parent; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_collection_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionCustomBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btn_custom;
      LinearLayout btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      // btnMore is a RelativeLayout like the root, but findChildViewById never matches the root
      // itself, so btn_more must be on a descendant.
      id = R.id.btn_more;
      RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_normal;
      LinearLayout btnNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_to_send;
      ShapeTextView btnToSend = ViewBindings.findChildViewById(rootView, id);
      if (btnToSend == null) {
        break missingId;
      }

      // The declared ChangeLoadingView type is enforced by the cast on assignment: a different
      // view type at change_loading_view throws ClassCastException rather than breaking out.
      id = R.id.change_loading_view;
      ChangeLoadingView changeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (changeLoadingView == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The remaining lookups run view_one, view_pager, view_three, view_two; if view_pager and
      // view_two are both absent, only view_pager is named.
      id = R.id.view_one;
      ShapeView viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The view at view_pager must be a ViewPager2; a view of another type here fails the cast
      // instead of breaking out.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_three;
      ShapeView viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      ShapeView viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast then requires the layout
      // root to be a RelativeLayout.
      return new ActivityCollectionCustomBinding((RelativeLayout) rootView, btnCustom, btnMore,
          btnNormal, btnReset, btnSave, btnToSend, changeLoadingView, ivNew, titleBar, tvCustom,
          tvMore, tvNormal, viewBottom, viewOne, viewPager, viewThree, viewTwo);
    }
    // id is left at the lookup that broke out, for example R.id.btn_save when that is the first
    // gap; getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
