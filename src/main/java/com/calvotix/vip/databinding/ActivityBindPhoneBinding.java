/*
 * Binds the activity_bind_phone layout to typed fields: a RelativeLayout root, the ShapeButton
 * btnBind, the TextView btnGetCode and the EditTexts etCode and etPhone. inflate creates the views
 * and delegates to bind, which resolves each child by id in a fixed order and throws at the first
 * one missing, so a returned binding always holds all four views.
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

import com.hjq.shape.view.ShapeButton;
import com.calvotix.vip.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnBind;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnBind, @NonNull TextView btnGetCode, @NonNull EditText etCode,
      @NonNull EditText etPhone) {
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
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btn_bind;
      ShapeButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      // The declared TextView type lets any TextView subclass match; a view at btn_get_code that
      // is not a TextView fails the cast on this assignment instead of breaking out.
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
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

      // All four lookups succeeded by this point; a root that is not a RelativeLayout still fails
      // this cast.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, btnBind, btnGetCode, etCode,
          etPhone);
    }
    // id still holds the lookup that broke out, for example R.id.et_code when only that field is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
