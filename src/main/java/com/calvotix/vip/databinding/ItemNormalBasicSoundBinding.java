/*
 * Holds typed references to the views of the item_normal_basic_sound layout, whose root is a
 * RelativeLayout kept in the private field root. bind looks up six children by id in declaration
 * order and throws on the first absent one; both inflate overloads end in bind. Note the naming:
 * rootView is a public child ShapeImageView, while the layout root is reachable only through
 * getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.calvotix.vip.R;

public final class ItemNormalBasicSoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final ImageView ivVipRecommend;

  @NonNull
  public final ShapeImageView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewAvatar;

  private ItemNormalBasicSoundBinding(@NonNull RelativeLayout root,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivSelector,
      @NonNull ImageView ivVipRecommend, @NonNull ShapeImageView rootView,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewAvatar) {
    this.root = root;
    this.avatar = avatar;
    this.ivSelector = ivSelector;
    this.ivVipRecommend = ivVipRecommend;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNormalBasicSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalBasicSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent, when given, only sizes
    // its layout params.
    View root = inflater.inflate(R.layout.item_normal_basic_sound, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalBasicSoundBinding bind(@NonNull View rootView) {
    // On each null lookup the break leaves id set to the view just tried; with avatar, iv_selector
    // and iv_vip_recommend found but rootView absent, id is R.id.rootView and the message names
    // it.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.iv_vip_recommend;
      ImageView ivVipRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRecommend == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter already holds the name rootView; this is the child
      // view, not the argument.
      ShapeImageView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      LinearLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // The argument must be a RelativeLayout for this cast; the found children are passed in the
      // same order as the constructor's parameters.
      return new ItemNormalBasicSoundBinding((RelativeLayout) rootView, avatar, ivSelector,
          ivVipRecommend, rootView2, tvTitle, viewAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
