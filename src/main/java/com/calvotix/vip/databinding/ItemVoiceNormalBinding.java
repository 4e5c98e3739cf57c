/*
 * Binds the item_voice_normal layout, rooted at a LinearLayout, to six typed child views, among
 * them a DynamicImageView and a ShapeTextView. Both inflate overloads create the view tree and
 * pass it to bind. bind finds the children by id in a fixed order and returns a binding only after
 * every lookup succeeds. The first id that finds nothing ends the search and is reported in a
 * NullPointerException, so each public field of a built binding is non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.view.DynamicImageView;
import com.calvotix.vip.R;

public final class ItemVoiceNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final DynamicImageView svg;

  @NonNull
  public final ShapeTextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  private ItemVoiceNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivCollection,
      @NonNull ImageView ivSelector, @NonNull DynamicImageView svg,
      @NonNull ShapeTextView tvRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivCollection = ivCollection;
    this.ivSelector = ivSelector;
    this.svg = svg;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params because attachToRoot is false here; the
    // explicit addView below runs only for attachToParent true and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_voice_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order avatar, iv_collection, iv_selector, svg, tv_recommend, tv_title.
    // With the first two present and iv_selector absent, the block is left by break with id at
    // R.id.iv_selector, and the last three are never looked up.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.svg;
      DynamicImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      ShapeTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups, so a root of another
      // type passes the id checks and then fails with a ClassCastException.
      return new ItemVoiceNormalBinding((LinearLayout) rootView, avatar, ivCollection, ivSelector,
          svg, tvRecommend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
