/*
 * Exposes the views of the activity_report layout as final, typed fields. inflate creates the
 * layout and delegates to bind. bind looks up the six children under the root, then builds the
 * instance through the private constructor with the root cast to LinearLayout. An absent child
 * makes bind throw a NullPointerException instead of returning a partly filled binding.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.calvotix.vip.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSubmit;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ShapeEditText etOrder;

  @NonNull
  public final ShapeEditText etPhone;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvEmail;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSubmit,
      @NonNull ShapeEditText etContent, @NonNull ShapeEditText etOrder,
      @NonNull ShapeEditText etPhone, @NonNull RecyclerView recycle, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etOrder = etOrder;
    this.etPhone = etPhone;
    this.recycle = recycle;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A true attachToParent needs a non-null parent; with the null parent from the one-argument
    // overload, addView would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this block and falls through to the throw below, with id holding the lookup
    // that failed. Lookups run in field order: if both et_order and tv_email are absent, the
    // message names et_order and tv_email is never checked.
    missingId: {
      id = R.id.btn_submit;
      ShapeButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_order;
      ShapeEditText etOrder = ViewBindings.findChildViewById(rootView, id);
      if (etOrder == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ShapeEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ActivityReportBinding((LinearLayout) rootView, btnSubmit, etContent, etOrder,
          etPhone, recycle, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
