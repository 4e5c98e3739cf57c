/*
 * Wraps the inflated fragment_equity_one layout: a RelativeLayout root holding a ShapeButton,
 * btnOpenVip, and a LinearLayout, viewBottom, exposed as typed fields. Both inflate overloads
 * build the views and call bind. bind looks up both children by id and constructs the holder only
 * if both exist; otherwise it throws naming the first missing id. getRoot returns the
 * RelativeLayout.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.calvotix.vip.R;

public final class FragmentEquityOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnOpenVip;

  @NonNull
  public final LinearLayout viewBottom;

  /**
   * Private; bind is the only caller and passes children it has already checked for null.
   */
  private FragmentEquityOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnOpenVip, @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquityOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquityOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's own RelativeLayout root is returned for bind. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_equity_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquityOneBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // btn_open_vip is checked before view_bottom. If both are missing, only btn_open_vip is
    // reported, since the break skips the second lookup.
    missingId: {
      id = R.id.btn_open_vip;
      ShapeButton btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast is reached only after both children are found; a non-RelativeLayout root throws
      // ClassCastException.
      return new FragmentEquityOneBinding((RelativeLayout) rootView, btnOpenVip, viewBottom);
    }
    // The id left by the break is turned into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
