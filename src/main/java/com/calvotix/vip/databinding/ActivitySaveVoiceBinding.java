/*
 * Exposes the views of the activity_save_voice layout as final, typed fields. inflate creates the
 * layout and hands its root to bind. bind finds the five children by id, then builds the instance
 * through the private constructor with the root cast to LinearLayout. bind can also wrap a view
 * that is already inflated. It either returns a binding with every field set or throws.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ActivitySaveVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnLook;

  @NonNull
  public final AppCompatTextView btnNoSatisfied;

  @NonNull
  public final AppCompatTextView btnSatisfied;

  @NonNull
  public final ShapeTextView btnToHome;

  @NonNull
  public final TextView tvDesc;

  private ActivitySaveVoiceBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnLook,
      @NonNull AppCompatTextView btnNoSatisfied, @NonNull AppCompatTextView btnSatisfied,
      @NonNull ShapeTextView btnToHome, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.btnNoSatisfied = btnNoSatisfied;
    this.btnSatisfied = btnSatisfied;
    this.btnToHome = btnToHome;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_save_voice, parent, false);
    // The view is added only after inflating with attach set to false, so root is the inflated
    // layout itself and not the parent. A true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from any check below jumps past the return to the throw, with id set to the view
    // that was missing.
    missingId: {
      id = R.id.btn_look;
      ShapeTextView btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btn_no_satisfied;
      AppCompatTextView btnNoSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (btnNoSatisfied == null) {
        break missingId;
      }

      id = R.id.btn_satisfied;
      AppCompatTextView btnSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (btnSatisfied == null) {
        break missingId;
      }

      id = R.id.btn_to_home;
      ShapeTextView btnToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnToHome == null) {
        break missingId;
      }

      // Checked last. If the first four views are present but tv_desc is missing, the message
      // names tv_desc. If the given view is not a ViewGroup, findChildViewById returns null for
      // every id, so btn_look is reported.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new ActivitySaveVoiceBinding((LinearLayout) rootView, btnLook, btnNoSatisfied,
          btnSatisfied, btnToHome, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
