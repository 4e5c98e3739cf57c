/*
 * Wraps the login-choice dialog layout and holds typed references to its close button, three login
 * image buttons, protocol check box and two text views. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every required child by ID and only then calls the private constructor. Every
 * reference is final, so a binding keeps the same views for its whole life and never holds a null
 * field.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;

public final class DialogLoginChooseBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to ShapeLinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnPhoneLogin;

  @NonNull
  public final ImageView btnQqLogin;

  @NonNull
  public final ImageView btnWechatLogin;

  @NonNull
  public final CheckBox checkProtocol;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVip;

  private DialogLoginChooseBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnPhoneLogin,
      @NonNull ImageView btnQqLogin, @NonNull ImageView btnWechatLogin,
      @NonNull CheckBox checkProtocol, @NonNull TextView tvContent, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnQqLogin = btnQqLogin;
    this.btnWechatLogin = btnWechatLogin;
    this.checkProtocol = checkProtocol;
    this.tvContent = tvContent;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, but attach
    // stays false because inflating with true would return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.dialog_login_choose, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null, since addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginChooseBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if both btn_close and tv_vip are
      // absent, the block breaks here and only btn_close is reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_phone_login;
      ImageView btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btn_qq_login;
      ImageView btnQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQqLogin == null) {
        break missingId;
      }

      id = R.id.btn_wechat_login;
      ImageView btnWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatLogin == null) {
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

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new DialogLoginChooseBinding((ShapeLinearLayout) rootView, btnClose, btnPhoneLogin,
          btnQqLogin, btnWechatLogin, checkProtocol, tvContent, tvVip);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in id/check_protocol when the check box is missing; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
