/*
 * Exposes the views of the activity_set_pwd layout as final, typed fields. inflate creates the
 * layout and hands its root to bind. bind finds the five children by id under that root, then
 * builds the instance through the private constructor with the root cast to RelativeLayout. A
 * missing child ends binding with a NullPointerException naming its id.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.calvotix.vip.R;

public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnBind;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivOnePwdClose;

  @NonNull
  public final ImageView ivTwoPwdClose;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null.
   */
  private ActivitySetPwdBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnBind,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivOnePwdClose,
      @NonNull ImageView ivTwoPwdClose) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivOnePwdClose = ivOnePwdClose;
    this.ivTwoPwdClose = ivTwoPwdClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Because attach is false here, root is the inflated
    // view, and it is added to the parent by hand when attachToParent is true. That case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and the first miss breaks to the throw with id set to that view.
    // For example, if only iv_two_pwd_close is absent, the first four lookups succeed and the
    // message names iv_two_pwd_close.
    missingId: {
      id = R.id.btn_bind;
      ShapeButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_one_pwd_close;
      ImageView ivOnePwdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePwdClose == null) {
        break missingId;
      }

      id = R.id.iv_two_pwd_close;
      ImageView ivTwoPwdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoPwdClose == null) {
        break missingId;
      }

      // Throws a ClassCastException if the given root is not a RelativeLayout.
      return new ActivitySetPwdBinding((RelativeLayout) rootView, btnBind, etCode, etPhone,
          ivOnePwdClose, ivTwoPwdClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
