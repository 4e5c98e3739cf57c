/*
 * Binds the layout_base_error layout, a ConstraintLayout with an error image and an error tip, to
 * typed fields. Both inflate overloads feed the new view to bind. bind looks up state_error_img
 * and then state_error_tip and returns a binding only when both are found. The first id that is
 * absent is named in a NullPointerException.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class LayoutBaseErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView stateErrorImg;

  @NonNull
  public final AppCompatTextView stateErrorTip;

  private LayoutBaseErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView stateErrorImg, @NonNull AppCompatTextView stateErrorTip) {
    this.rootView = rootView;
    this.stateErrorImg = stateErrorImg;
    this.stateErrorTip = stateErrorTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it; addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_base_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view jumps past the return via break with id left at the id that failed; for
    // example, a layout without state_error_img is reported under that id before state_error_tip
    // is checked.
    missingId: {
      id = R.id.state_error_img;
      AppCompatImageView stateErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorImg == null) {
        break missingId;
      }

      id = R.id.state_error_tip;
      AppCompatTextView stateErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookups succeed, so a root of another
      // type fails with a ClassCastException, not the missing-id message.
      return new LayoutBaseErrorBinding((ConstraintLayout) rootView, stateErrorImg, stateErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
