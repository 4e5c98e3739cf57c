/*
 * Binds the login choice layout: a LinearLayout root with two shaped buttons for third-party
 * login, a button for another login option, a protocol CheckBox and a content text view. The
 * inflate methods pass the inflated root to bind. bind checks the five IDs in order and creates
 * the object only when all are present. The same IDs appear in the other login layouts, but each
 * class looks them up only under its own root.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;

public final class ActivityLoginChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOtherLogin;

  @NonNull
  public final ShapeLinearLayout btnQq;

  @NonNull
  public final ShapeLinearLayout btnWechat;

  @NonNull
  public final CheckBox checkProtocol;

  @NonNull
  public final TextView tvContent;

  /**
   * Called only from bind, after all five views have been found.
   */
  private ActivityLoginChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOtherLogin, @NonNull ShapeLinearLayout btnQq,
      @NonNull ShapeLinearLayout btnWechat, @NonNull CheckBox checkProtocol,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnOtherLogin = btnOtherLogin;
    this.btnQq = btnQq;
    this.btnWechat = btnWechat;
    this.checkProtocol = checkProtocol;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching, so bind receives the
    // layout root. Attaching follows only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginChooseBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each assignment to id comes before its lookup, so on a break id names the view that was
    // absent. If btn_qq and btn_wechat are both missing, btn_qq is reported because it is checked
    // first.
    missingId: {
      id = R.id.btn_other_login;
      TextView btnOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLogin == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ShapeLinearLayout btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      ShapeLinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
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

      // Requires the layout root to be a LinearLayout.
      return new ActivityLoginChooseBinding((LinearLayout) rootView, btnOtherLogin, btnQq,
          btnWechat, checkProtocol, tvContent);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
