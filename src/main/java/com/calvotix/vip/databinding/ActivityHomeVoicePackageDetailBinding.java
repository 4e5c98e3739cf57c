/*
 * Gives typed, non-null references to the seven child views of the voice package detail layout.
 * Both inflate methods end in bind, which can also be called on a root that is already inflated.
 * bind finds each view by its ID and throws as soon as one is absent. Only when all seven are
 * present does it build the object, so every public field is set.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ActivityHomeVoicePackageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalContent;

  @NonNull
  public final ShapeTextView viewCollect;

  @NonNull
  public final ShapeLinearLayout viewNotCollect;

  /**
   * Private, so instances can only come from bind, after every required child has been found.
   */
  private ActivityHomeVoicePackageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull RecyclerView recycler,
      @NonNull TitleBar titleBar, @NonNull TextView tvTitle, @NonNull TextView tvTotalContent,
      @NonNull ShapeTextView viewCollect, @NonNull ShapeLinearLayout viewNotCollect) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvTotalContent = tvTotalContent;
    this.viewCollect = viewCollect;
    this.viewNotCollect = viewNotCollect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeVoicePackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVoicePackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take its layout parameters from
    // the parent. Attaching happens separately below, so bind still gets the layout root and not
    // the parent. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_home_voice_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeVoicePackageDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the missing
    // view's ID. Lookups run in the order shown, so if both avatar and recycler are absent, the
    // error names avatar.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_content;
      TextView tvTotalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContent == null) {
        break missingId;
      }

      id = R.id.view_collect;
      ShapeTextView viewCollect = ViewBindings.findChildViewById(rootView, id);
      if (viewCollect == null) {
        break missingId;
      }

      id = R.id.view_not_collect;
      ShapeLinearLayout viewNotCollect = ViewBindings.findChildViewById(rootView, id);
      if (viewNotCollect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityHomeVoicePackageDetailBinding((RelativeLayout) rootView, avatar, recycler,
          titleBar, tvTitle, tvTotalContent, viewCollect, viewNotCollect);
    }
    // getResourceName turns the integer ID into its full name, which ends in a part such as
    // id/title_bar, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
