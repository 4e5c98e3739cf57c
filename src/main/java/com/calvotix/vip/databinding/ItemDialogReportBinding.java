/*
 * Binds the item_dialog_report layout, a LinearLayout with a selector image and a title label, to
 * final fields. The inflate methods end in bind, which looks up iv_selector and then tv_title and
 * returns a binding only when both exist. Otherwise it throws naming the first one missing.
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

import com.calvotix.vip.R;

public final class ItemDialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelector,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelector = ivSelector;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done below by hand so bind gets the inflated root,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result means no descendant of rootView carries this id, which ends binding at once.
      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes a LinearLayout root; another type throws ClassCastException.
      return new ItemDialogReportBinding((LinearLayout) rootView, ivSelector, tvTitle);
    }
    // Since iv_selector is checked first, a layout missing both views reports iv_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
