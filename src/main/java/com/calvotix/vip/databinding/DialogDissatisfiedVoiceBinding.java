/*
 * Binds the dialog_dissatisfied_voice layout, a ShapeLinearLayout root with two ShapeButtons, an
 * EditText, a ShapeEditText and a TextView. Callers obtain an instance from inflate, which
 * inflates the layout and forwards the root, or from bind directly on an existing tree. bind
 * resolves btn_cancel, btn_confirm, et_content, et_contract and tv_length in that order. It either
 * returns a fully populated binding or throws, naming the first ID it could not find.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.calvotix.vip.R;

public final class DialogDissatisfiedVoiceBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ShapeEditText etContract;

  @NonNull
  public final TextView tvLength;

  /**
   * btnCancel and btnConfirm are both ShapeButtons, so their order here must match bind's call or
   * the fields will point at each other's views.
   */
  private DialogDissatisfiedVoiceBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm,
      @NonNull EditText etContent, @NonNull ShapeEditText etContract, @NonNull TextView tvLength) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etContent = etContent;
    this.etContract = etContract;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDissatisfiedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDissatisfiedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the returned tree root, not the parent,
    // reaches bind; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dissatisfied_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDissatisfiedVoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_contract;
      ShapeEditText etContract = ViewBindings.findChildViewById(rootView, id);
      if (etContract == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      return new DialogDissatisfiedVoiceBinding((ShapeLinearLayout) rootView, btnCancel, btnConfirm,
          etContent, etContract, tvLength);
    }
    // Example: if only tv_length is missing, four lookups pass and id ends as R.id.tv_length,
    // which is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
