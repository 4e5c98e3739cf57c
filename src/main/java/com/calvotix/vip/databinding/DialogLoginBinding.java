/*
 * Binds the dialog_login layout, whose root is a RelativeLayout, to twelve typed child views: a
 * ShapeTextView, a ShapeButton, two ImageViews, a TextView, a CheckBox, three EditTexts, another
 * TextView and two LinearLayouts. Instances come only from bind, reached directly or through
 * either inflate overload, and bind builds one only after all twelve IDs resolve under the root.
 * The lookups run in a fixed order, and the first absent view aborts them with a
 * NullPointerException carrying its resource name, so none of the public fields can be null on a
 * returned binding.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class DialogLoginBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so binding any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView btnGetCode;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final ImageView btnLoginQq;

  @NonNull
  public final ImageView btnLoginWechat;

  @NonNull
  public final TextView btnPwdLogin;

  @NonNull
  public final CheckBox checkProtocol;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout viewCode;

  @NonNull
  public final LinearLayout viewPwd;

  /**
   * Several arguments share a type: two ImageViews, two TextViews, three EditTexts and two
   * LinearLayouts. Their order must match the call in bind, since a swap among same-typed views
   * would compile and attach a field to the wrong view.
   */
  private DialogLoginBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView btnGetCode,
      @NonNull ShapeButton btnLogin, @NonNull ImageView btnLoginQq,
      @NonNull ImageView btnLoginWechat, @NonNull TextView btnPwdLogin,
      @NonNull CheckBox checkProtocol, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull TextView tvContent, @NonNull LinearLayout viewCode,
      @NonNull LinearLayout viewPwd) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnLoginQq = btnLoginQq;
    this.btnLoginWechat = btnLoginWechat;
    this.btnPwdLogin = btnPwdLogin;
    this.checkProtocol = checkProtocol;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvContent = tvContent;
    this.viewCode = viewCode;
    this.viewPwd = viewPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params for the RelativeLayout root. The explicit addView
    // below attaches it and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // Each step reassigns id before its lookup, so at any break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.btn_get_code;
      ShapeTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_qq;
      ImageView btnLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginQq == null) {
        break missingId;
      }

      id = R.id.btn_login_wechat;
      ImageView btnLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWechat == null) {
        break missingId;
      }

      id = R.id.btn_pwd_login;
      TextView btnPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPwdLogin == null) {
        break missingId;
      }

      id = R.id.check_protocol;
      CheckBox checkProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkProtocol == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // Example: if et_code exists but et_phone does not, the six earlier lookups and et_code
      // succeed, id is R.id.et_phone, and the remaining four views are never searched.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_code;
      LinearLayout viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      LinearLayout viewPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd == null) {
        break missingId;
      }

      return new DialogLoginBinding((RelativeLayout) rootView, btnGetCode, btnLogin, btnLoginQq,
          btnLoginWechat, btnPwdLogin, checkProtocol, etCode, etPhone, etPwd, tvContent, viewCode,
          viewPwd);
    }
    // getResourceName gives the package-qualified name of the ID, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
