/*
 * Holds direct references to the views of the settings layout, so callers do not need repeated
 * findViewById calls. Callers get an instance from one of the inflate methods, which inflate
 * R.layout.fragment_setting and hand the root to bind, or they call bind directly on a view tree
 * they already inflated. bind resolves twenty-one child views by ID and passes them to the private
 * constructor, together with the root cast to RelativeLayout, so every public field is set once
 * and is never null. If any ID is absent, no instance is produced and a NullPointerException
 * naming that resource is thrown instead.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;
import com.calvotix.vip.app.view.SettingAccountView;

/**
 * Implements ViewBinding, so generic code can reach the layout's root through getRoot without
 * knowing the concrete field types.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final SettingAccountView btnAccount;

  @NonNull
  public final ShapeTextView btnCopy;

  @NonNull
  public final SettingAccountView btnExitAccount;

  @NonNull
  public final SettingAccountView btnReport;

  @NonNull
  public final SettingAccountView btnToSetting;

  @NonNull
  public final SettingAccountView btnToStatement;

  @NonNull
  public final SettingAccountView contentPrivacy;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final ImageView ivVipTitle;

  @NonNull
  public final SettingAccountView privatePrivacy;

  @NonNull
  public final TextView settingFloat;

  @NonNull
  public final ShapeLinearLayout settingVip;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView useHelp;

  @NonNull
  public final SettingAccountView userPrivacy;

  @NonNull
  public final RelativeLayout viewLogin;

  @NonNull
  public final LinearLayout viewNotLogin;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the views without checks of its own.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull SettingAccountView btnAccount,
      @NonNull ShapeTextView btnCopy, @NonNull SettingAccountView btnExitAccount,
      @NonNull SettingAccountView btnReport, @NonNull SettingAccountView btnToSetting,
      @NonNull SettingAccountView btnToStatement, @NonNull SettingAccountView contentPrivacy,
      @NonNull TextView customerService, @NonNull TextView feedBack, @NonNull ImageView ivVipTitle,
      @NonNull SettingAccountView privatePrivacy, @NonNull TextView settingFloat,
      @NonNull ShapeLinearLayout settingVip, @NonNull TextView tvId, @NonNull TextView tvLoginType,
      @NonNull TextView tvVipContent, @NonNull TextView useHelp,
      @NonNull SettingAccountView userPrivacy, @NonNull RelativeLayout viewLogin,
      @NonNull LinearLayout viewNotLogin) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAccount = btnAccount;
    this.btnCopy = btnCopy;
    this.btnExitAccount = btnExitAccount;
    this.btnReport = btnReport;
    this.btnToSetting = btnToSetting;
    this.btnToStatement = btnToStatement;
    this.contentPrivacy = contentPrivacy;
    this.customerService = customerService;
    this.feedBack = feedBack;
    this.ivVipTitle = ivVipTitle;
    this.privatePrivacy = privatePrivacy;
    this.settingFloat = settingFloat;
    this.settingVip = settingVip;
    this.tvId = tvId;
    this.tvLoginType = tvLoginType;
    this.tvVipContent = tvVipContent;
    this.useHelp = useHelp;
    this.userPrivacy = userPrivacy;
    this.viewLogin = viewLogin;
    this.viewNotLogin = viewNotLogin;
  }

  /**
   * Returns the view that was passed to bind, which is the top of the inflated tree, typed as
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root get no LayoutParams from a
   * container; use the three-argument form when the root must be sized against a parent.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build LayoutParams for the root, but attaching stays
    // false here; with attach set to true, inflate would return parent instead of the layout root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child ID throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout; ViewBindings.findChildViewById searches the
   * children of rootView and their descendants, never rootView itself.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID ends the lookup.
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id still
    // set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so the error path can report it; if the assignment came
      // after the lookup, the message would name the previous view.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_account;
      SettingAccountView btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ShapeTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_exit_account;
      SettingAccountView btnExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnExitAccount == null) {
        break missingId;
      }

      id = R.id.btn_report;
      SettingAccountView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_to_setting;
      SettingAccountView btnToSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnToSetting == null) {
        break missingId;
      }

      id = R.id.btn_to_statement;
      SettingAccountView btnToStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnToStatement == null) {
        break missingId;
      }

      id = R.id.content_privacy;
      SettingAccountView contentPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (contentPrivacy == null) {
        break missingId;
      }

      id = R.id.customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.feed_back;
      TextView feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.iv_vip_title;
      ImageView ivVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitle == null) {
        break missingId;
      }

      id = R.id.private_privacy;
      SettingAccountView privatePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (privatePrivacy == null) {
        break missingId;
      }

      id = R.id.setting_float;
      TextView settingFloat = ViewBindings.findChildViewById(rootView, id);
      if (settingFloat == null) {
        break missingId;
      }

      id = R.id.setting_vip;
      ShapeLinearLayout settingVip = ViewBindings.findChildViewById(rootView, id);
      if (settingVip == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_vip_content;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.use_help;
      TextView useHelp = ViewBindings.findChildViewById(rootView, id);
      if (useHelp == null) {
        break missingId;
      }

      id = R.id.user_privacy;
      SettingAccountView userPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacy == null) {
        break missingId;
      }

      id = R.id.view_login;
      RelativeLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.view_not_login;
      LinearLayout viewNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewNotLogin == null) {
        break missingId;
      }

      // The cast runs only after all twenty-one lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentSettingBinding((RelativeLayout) rootView, avatar, btnAccount, btnCopy,
          btnExitAccount, btnReport, btnToSetting, btnToStatement, contentPrivacy, customerService,
          feedBack, ivVipTitle, privatePrivacy, settingFloat, settingVip, tvId, tvLoginType,
          tvVipContent, useHelp, userPrivacy, viewLogin, viewNotLogin);
    }
    // id still holds the ID whose lookup failed, so the message names that view, for example
    // "com.calvotix.vip:id/btn_copy".
    String missingId = rootView.getResources().getResourceName(id);
    // Every path that reaches this line ends in an exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
