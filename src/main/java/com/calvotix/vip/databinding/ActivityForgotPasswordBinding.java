/*
 * Binds the activity_forgot_password layout, whose RelativeLayout root holds a ShapeButton, two
 * TextView fields and an EditText. The inflate overloads create the tree and call bind. bind
 * resolves btn_bind, btn_get_code, et_code and et_phone in that order. Only when all four are
 * present does it call the private constructor. Otherwise it throws with the name of the first
 * absent id.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.hjq.shape.view.ShapeButton btnBind;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etCode;

  /**
   * This field is typed as TextView, so code using the binding sees only TextView methods on it.
   */
  @NonNull
  public final TextView etPhone;

  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull com.hjq.shape.view.ShapeButton btnBind, @NonNull TextView btnGetCode,
      @NonNull EditText etCode, @NonNull TextView etPhone) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent then adds the root through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break leaves id pointing at the view that was not
    // found. For example, a tree with btn_bind and btn_get_code but no et_code reports et_code,
    // and et_phone is never searched.
    missingId: {
      id = R.id.btn_bind;
      com.hjq.shape.view.ShapeButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // et_phone is looked up as a TextView. A view with this id that is not a TextView is not
      // type-checked by the lookup, so the assignment would fail with a ClassCastException.
      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnBind, btnGetCode,
          etCode, etPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
