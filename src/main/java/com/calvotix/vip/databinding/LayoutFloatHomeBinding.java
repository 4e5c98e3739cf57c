/*
 * Wraps the floating home layout, whose root is a ShapeLinearLayout, and exposes its seven child
 * controls as final fields. Both inflate overloads end in bind, and a caller holding an already
 * inflated view can call bind directly. Bind looks up every id in a fixed order and builds the
 * instance only when all seven are found, so a binding never holds a null field; otherwise it
 * throws, naming the first id it could not find.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class LayoutFloatHomeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final ShapeTextView btnExitFloat;

  @NonNull
  public final ShapeRelativeLayout btnHighVoice;

  @NonNull
  public final ShapeRelativeLayout btnPackage;

  @NonNull
  public final ShapeRelativeLayout btnText;

  @NonNull
  public final ShapeTextView btnToApp;

  @NonNull
  public final ShapeRelativeLayout btnVoice;

  private LayoutFloatHomeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull ShapeTextView btnExitFloat,
      @NonNull ShapeRelativeLayout btnHighVoice, @NonNull ShapeRelativeLayout btnPackage,
      @NonNull ShapeRelativeLayout btnText, @NonNull ShapeTextView btnToApp,
      @NonNull ShapeRelativeLayout btnVoice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExitFloat = btnExitFloat;
    this.btnHighVoice = btnHighVoice;
    this.btnPackage = btnPackage;
    this.btnText = btnText;
    this.btnToApp = btnToApp;
    this.btnVoice = btnVoice;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters for the
    // root and leaves attaching to the next step. If attachToParent is true but parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_float_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, if btn_back is found but btn_exit_float is not, the
    // break leaves id equal to R.id.btn_exit_float, and the message names that entry.
    missingId: {
      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_exit_float;
      ShapeTextView btnExitFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnExitFloat == null) {
        break missingId;
      }

      id = R.id.btn_high_voice;
      ShapeRelativeLayout btnHighVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnHighVoice == null) {
        break missingId;
      }

      id = R.id.btn_package;
      ShapeRelativeLayout btnPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnPackage == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ShapeRelativeLayout btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btn_to_app;
      ShapeTextView btnToApp = ViewBindings.findChildViewById(rootView, id);
      if (btnToApp == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ShapeRelativeLayout btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShapeLinearLayout, so a root of any other type
      // throws ClassCastException here, after all seven lookups have succeeded.
      return new LayoutFloatHomeBinding((ShapeLinearLayout) rootView, btnBack, btnExitFloat,
          btnHighVoice, btnPackage, btnText, btnToApp, btnVoice);
    }
    // This line runs only after a break, so id is the first missing view; ids later in the order
    // are never checked and never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
