/*
 * Binds the loading view layout, whose root is a ShapeRelativeLayout, to typed fields for three
 * ShapeableImageView children and one TextView. inflate builds the tree from
 * R.layout.view_change_loading and hands it to bind, which resolves each child by id and either
 * returns a binding holding all four or throws. Callers reach the root through getRoot and the
 * children through the public final fields.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.calvotix.vip.R;

public final class ViewChangeLoadingBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivOne;

  @NonNull
  public final ShapeableImageView ivThree;

  @NonNull
  public final ShapeableImageView ivTwo;

  @NonNull
  public final TextView tvDuration;

  private ViewChangeLoadingBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeableImageView ivOne, @NonNull ShapeableImageView ivThree,
      @NonNull ShapeableImageView ivTwo, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_change_loading, parent, false);
    // The view was inflated unattached, so it is added here only on request; passing true needs a
    // non-null parent or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeLoadingBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first child
    // that was not found; lookups run in the order iv_one, iv_three, iv_two, tv_duration.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the single error
    // path below instead of repeating the throw four times.
    missingId: {
      id = R.id.iv_one;
      ShapeableImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ShapeableImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ShapeableImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ViewChangeLoadingBinding((ShapeRelativeLayout) rootView, ivOne, ivThree, ivTwo,
          tvDuration);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view the layout lacks; if iv_one is found but iv_three is not, the message names iv_three
    // and iv_two is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
