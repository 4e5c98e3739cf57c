/*
 * Binds the activity_forgot_password_child layout: a RelativeLayout root with a ShapeButton, two
 * EditText fields and two ImageView views. inflate creates the tree and passes its root to bind.
 * bind resolves the five children in field order and builds the binding only when every lookup
 * succeeds, so all public fields are non-null. A missing child ends the search, and the
 * NullPointerException names that child's resource.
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

import com.calvotix.vip.R;

public final class ActivityForgotPasswordChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.hjq.shape.view.ShapeButton btnBind;

  @NonNull
  public final EditText etAgainPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final ImageView ivOnePwdClose;

  @NonNull
  public final ImageView ivTwoPwdClose;

  private ActivityForgotPasswordChildBinding(@NonNull RelativeLayout rootView,
      @NonNull com.hjq.shape.view.ShapeButton btnBind, @NonNull EditText etAgainPwd,
      @NonNull EditText etNewPwd, @NonNull ImageView ivOnePwdClose,
      @NonNull ImageView ivTwoPwdClose) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etAgainPwd = etAgainPwd;
    this.etNewPwd = etNewPwd;
    this.ivOnePwdClose = ivOnePwdClose;
    this.ivTwoPwdClose = ivTwoPwdClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The addView call below does that for a true flag,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordChildBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five lookups, so the failure path reads the last id
    // tried. If et_new_pwd is absent, btn_bind and et_again_pwd are found, the third lookup
    // breaks, and the message names et_new_pwd.
    missingId: {
      id = R.id.btn_bind;
      com.hjq.shape.view.ShapeButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_again_pwd;
      EditText etAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.iv_one_pwd_close;
      ImageView ivOnePwdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePwdClose == null) {
        break missingId;
      }

      // This is the last lookup, so its id is reported only when all four earlier children were
      // found.
      id = R.id.iv_two_pwd_close;
      ImageView ivTwoPwdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoPwdClose == null) {
        break missingId;
      }

      // The cast to RelativeLayout holds only for a root of that type; any other type throws a
      // ClassCastException.
      return new ActivityForgotPasswordChildBinding((RelativeLayout) rootView, btnBind, etAgainPwd,
          etNewPwd, ivOnePwdClose, ivTwoPwdClose);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
