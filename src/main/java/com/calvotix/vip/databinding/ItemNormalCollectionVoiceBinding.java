/*
 * Holds typed references to the views of the item_normal_collection_voice layout, rooted in a
 * LinearLayout held in the private field root. Both inflate overloads pass their inflated root to
 * bind, which finds five children by id in declaration order and throws on the first that is
 * absent. The public rootView field is a child ShapeImageView with id rootView, not the root
 * returned by getRoot.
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
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ItemNormalCollectionVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final ShapeImageView rootView;

  @NonNull
  public final ShapeTextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  private ItemNormalCollectionVoiceBinding(@NonNull LinearLayout root,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivSelector,
      @NonNull ShapeImageView rootView, @NonNull ShapeTextView tvRecommend,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.avatar = avatar;
    this.ivSelector = ivSelector;
    this.rootView = rootView;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNormalCollectionVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalCollectionVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result is the layout root and parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_normal_collection_voice, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalCollectionVoiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on any null lookup with id still naming that view; for
    // instance, if tv_recommend is absent after three children are found, id is R.id.tv_recommend.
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

      id = R.id.rootView;
      // A local name other than rootView is needed because the parameter holds that name.
      ShapeImageView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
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

      // Requires a LinearLayout argument, matching getRoot; another type throws
      // ClassCastException.
      return new ItemNormalCollectionVoiceBinding((LinearLayout) rootView, avatar, ivSelector,
          rootView2, tvRecommend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
