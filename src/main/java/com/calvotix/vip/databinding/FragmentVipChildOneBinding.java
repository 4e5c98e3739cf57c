/*
 * Binds the nine views of fragment_vip_child_one, five ShapeTextView fields and four TextView
 * fields, under a LinearLayout root. inflate loads the layout, attaches it to a parent if asked,
 * then calls bind. bind looks up the IDs in the order the fields are declared and builds the
 * instance only when all nine are found. A missing view aborts with a NullPointerException naming
 * the resource, so callers never receive a partly filled binding.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class FragmentVipChildOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnFloat;

  @NonNull
  public final ShapeTextView btnHighVoice;

  @NonNull
  public final ShapeTextView btnPackage;

  @NonNull
  public final ShapeTextView btnToEquity;

  @NonNull
  public final ShapeTextView btnVoice;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private FragmentVipChildOneBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnFloat, @NonNull ShapeTextView btnHighVoice,
      @NonNull ShapeTextView btnPackage, @NonNull ShapeTextView btnToEquity,
      @NonNull ShapeTextView btnVoice, @NonNull TextView tvFour, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.btnFloat = btnFloat;
    this.btnHighVoice = btnHighVoice;
    this.btnPackage = btnPackage;
    this.btnToEquity = btnToEquity;
    this.btnVoice = btnVoice;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipChildOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root by hand, so bind always receives this
   * layout's root rather than parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentVipChildOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_child_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipChildOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID ends the lookup.
    int id;
    // A break from this block jumps straight to the error path and skips the return.
    missingId: {
      id = R.id.btn_float;
      ShapeTextView btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.btn_high_voice;
      ShapeTextView btnHighVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnHighVoice == null) {
        break missingId;
      }

      id = R.id.btn_package;
      ShapeTextView btnPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnPackage == null) {
        break missingId;
      }

      id = R.id.btn_to_equity;
      ShapeTextView btnToEquity = ViewBindings.findChildViewById(rootView, id);
      if (btnToEquity == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ShapeTextView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type shows up as ClassCastException only
      // after every child has been found.
      return new FragmentVipChildOneBinding((LinearLayout) rootView, btnFloat, btnHighVoice,
          btnPackage, btnToEquity, btnVoice, tvFour, tvOne, tvThree, tvTwo);
    }
    // getResourceName turns the failed id into its package:type/entry form; for example, when
    // tv_two is absent, the name ends in id/tv_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
