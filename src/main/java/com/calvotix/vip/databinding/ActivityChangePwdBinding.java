/*
 * Binds the activity_change_pwd layout: a RelativeLayout root with the ShapeButton btnBind, the
 * ShapeTextView btnForGetPwd, three EditTexts and three ImageViews. bind looks up the eight
 * children by id in alphabetical order, breaks out at the first one missing and throws with its
 * name. Otherwise it passes them, in the same order, to the private constructor. The inflate
 * overloads only create the view tree and hand its root to bind.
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
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnBind;

  @NonNull
  public final ShapeTextView btnForGetPwd;

  @NonNull
  public final EditText etAgainPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final ImageView ivOnePwdClose;

  @NonNull
  public final ImageView ivThreePwdClose;

  @NonNull
  public final ImageView ivTwoPwdClose;

  /**
   * Three EditTexts and three ImageViews share a type, so arguments are matched by position only;
   * swapping two of them would still compile but put views in the wrong fields.
   */
  private ActivityChangePwdBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnBind,
      @NonNull ShapeTextView btnForGetPwd, @NonNull EditText etAgainPwd, @NonNull EditText etNewPwd,
      @NonNull EditText etOldPwd, @NonNull ImageView ivOnePwdClose,
      @NonNull ImageView ivThreePwdClose, @NonNull ImageView ivTwoPwdClose) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnForGetPwd = btnForGetPwd;
    this.etAgainPwd = etAgainPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.ivOnePwdClose = ivOnePwdClose;
    this.ivThreePwdClose = ivThreePwdClose;
    this.ivTwoPwdClose = ivTwoPwdClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btn_bind;
      ShapeButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_for_get_pwd;
      ShapeTextView btnForGetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForGetPwd == null) {
        break missingId;
      }

      // Lookup order is et_again_pwd, et_new_pwd, et_old_pwd, so if et_new_pwd and et_old_pwd are
      // both absent only et_new_pwd is reported.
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

      id = R.id.et_old_pwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      // The close icons are checked in the order one, three, two, following the alphabetical id
      // names rather than the numbering.
      id = R.id.iv_one_pwd_close;
      ImageView ivOnePwdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePwdClose == null) {
        break missingId;
      }

      id = R.id.iv_three_pwd_close;
      ImageView ivThreePwdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePwdClose == null) {
        break missingId;
      }

      id = R.id.iv_two_pwd_close;
      ImageView ivTwoPwdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoPwdClose == null) {
        break missingId;
      }

      // Argument order matches the lookup order above and the constructor's parameter list.
      return new ActivityChangePwdBinding((RelativeLayout) rootView, btnBind, btnForGetPwd,
          etAgainPwd, etNewPwd, etOldPwd, ivOnePwdClose, ivThreePwdClose, ivTwoPwdClose);
    }
    // Only reached by a break, with id naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
