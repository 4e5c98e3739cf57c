/*
 * Binds the item_small_float_voice_classification layout, a ShapeLinearLayout root with an icon
 * and a title, to final fields. inflate creates the tree and hands the root to bind. bind exposes
 * the root twice, once through getRoot and once as the public rootView field, and looks up only
 * the two children by id. A missing child ends binding with a NullPointerException naming it.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;

public final class ItemSmallFloatVoiceClassificationBinding implements ViewBinding {
  /**
   * The root returned by getRoot. The trailing underscore keeps it apart from the public rootView
   * field, which holds the same object.
   */
  @NonNull
  private final ShapeLinearLayout rootView_;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This field is the same object as getRoot(), taken from the root by cast rather than found as a
   * child.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemSmallFloatVoiceClassificationBinding(@NonNull ShapeLinearLayout rootView_,
      @NonNull ImageView ivIcon, @NonNull ShapeLinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSmallFloatVoiceClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallFloatVoiceClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_small_float_voice_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallFloatVoiceClassificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here instead of looked up because findChildViewById searches only below
      // rootView and could never return it. The cast runs before any lookup, so a root of another
      // type fails first with ClassCastException.
      ShapeLinearLayout rootView1 = (ShapeLinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed for both the private rootView_ and the public rootView, so the two
      // fields always refer to one view.
      return new ItemSmallFloatVoiceClassificationBinding((ShapeLinearLayout) rootView, ivIcon,
          rootView1, tvTitle);
    }
    // Only iv_icon or tv_title can be named here, since the root itself is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
