/*
 * Holds direct references to the views of the item_voice_advanced layout: a LinearLayout root
 * holding a shapeable avatar image, two image views, a DynamicImageView and two text views.
 * inflate builds the tree and hands it to bind. bind looks each child up by id in a fixed order
 * and either returns a binding with all six or throws naming the first id not found. Holders of
 * the binding then use the fields instead of searching the tree.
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
import com.opensource.svgaplayer.view.DynamicImageView;
import com.calvotix.vip.R;

public final class ItemVoiceAdvancedBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; it is the same view object that bind received.
   */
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
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  private ItemVoiceAdvancedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivCollection,
      @NonNull ImageView ivSelector, @NonNull DynamicImageView svg, @NonNull TextView tvRecommend,
      @NonNull TextView tvTitle) {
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
  public static ItemVoiceAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied; when a parent is known, the
    // three-argument form lets them apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; when attachToParent is true, addView does it,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_voice_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceAdvancedBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared throw, and id keeps the id last tried. If avatar
    // and iv_collection are found but iv_selector is not, id still holds R.id.iv_selector, the
    // exception names it, and the later ids are never looked up.
    missingId: {
      id = R.id.avatar;
      // The result is assigned to a typed variable, so a view of another class under this id fails
      // with ClassCastException here rather than later at use.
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
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only if the layout's root is one; otherwise it throws
      // ClassCastException.
      return new ItemVoiceAdvancedBinding((LinearLayout) rootView, avatar, ivCollection, ivSelector,
          svg, tvRecommend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
