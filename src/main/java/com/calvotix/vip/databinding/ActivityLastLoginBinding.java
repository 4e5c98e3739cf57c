/*
 * Binds the last-login layout: a LinearLayout root with six required children, including a login
 * button, a login-type image, a protocol CheckBox and three text views. Control runs from inflate
 * to bind. bind checks the children in a fixed order and either returns a fully filled object or
 * throws for the first missing ID. Callers read the public fields directly, and getRoot gives the
 * view to set as content.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.calvotix.vip.R;

public final class ActivityLastLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChooseAccount;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final ImageView btnLoginType;

  @NonNull
  public final CheckBox checkProtocol;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoginContent;

  /**
   * Reachable only through bind, which passes the views only after checking each for null.
   */
  private ActivityLastLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChooseAccount, @NonNull ShapeButton btnLogin,
      @NonNull ImageView btnLoginType, @NonNull CheckBox checkProtocol, @NonNull TextView tvContent,
      @NonNull TextView tvLoginContent) {
    this.rootView = rootView;
    this.btnChooseAccount = btnChooseAccount;
    this.btnLogin = btnLogin;
    this.btnLoginType = btnLoginType;
    this.checkProtocol = checkProtocol;
    this.tvContent = tvContent;
    this.tvLoginContent = tvLoginContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its own layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned root is always the layout root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_last_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Because id is assigned just before each lookup, a break reports exactly the view that
    // failed. Since btn_choose_account is checked first, a layout missing all six views reports
    // btn_choose_account.
    missingId: {
      id = R.id.btn_choose_account;
      TextView btnChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAccount == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_type;
      ImageView btnLoginType = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginType == null) {
        break missingId;
      }

      id = R.id.check_protocol;
      CheckBox checkProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkProtocol == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_login_content;
      TextView tvLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityLastLoginBinding((LinearLayout) rootView, btnChooseAccount, btnLogin,
          btnLoginType, checkProtocol, tvContent, tvLoginContent);
    }
    // Converts the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
