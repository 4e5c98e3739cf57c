/*
 * Binds the report dialog layout: a ShapeLinearLayout root with cancel and confirm buttons, a
 * play-voice area with its icon, seek bar and length text, two text inputs, a RecyclerView and
 * several labels. inflate builds the tree and passes the root to bind. bind runs twelve lookups in
 * a fixed order and either returns a binding with every field set or throws on the first missing
 * ID. Callers read the public final fields directly, and getRoot returns the top view.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.UnmovableSeekBar;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  /**
   * A RelativeLayout rather than a button widget, found by the btn_play_voice ID like the others.
   */
  @NonNull
  public final RelativeLayout btnPlayVoice;

  /**
   * Typed as plain EditText while etContract is a ShapeEditText; the layout must declare each with
   * a matching class, or the typed assignment in bind fails.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ShapeEditText etContract;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as the project's UnmovableSeekBar, so the layout must use that class for the seek_voice
   * view.
   */
  @NonNull
  public final UnmovableSeekBar seekVoice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvVoiceFileName;

  @NonNull
  public final TextView tvVoiceName;

  private DialogReportBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm,
      @NonNull RelativeLayout btnPlayVoice, @NonNull EditText etContent,
      @NonNull ShapeEditText etContract, @NonNull ImageView ivPlay,
      @NonNull RecyclerView recycler, @NonNull UnmovableSeekBar seekVoice,
      @NonNull TextView tvDesc, @NonNull TextView tvLength, @NonNull TextView tvVoiceFileName,
      @NonNull TextView tvVoiceName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnPlayVoice = btnPlayVoice;
    this.etContent = etContent;
    this.etContract = etContract;
    this.ivPlay = ivPlay;
    this.recycler = recycler;
    this.seekVoice = seekVoice;
    this.tvDesc = tvDesc;
    this.tvLength = tvLength;
    this.tvVoiceFileName = tvVoiceFileName;
    this.tvVoiceName = tvVoiceName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root, which bind casts to
    // ShapeLinearLayout; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    // Only here is parent used directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups below run top to bottom in the order of the constructor's parameters;
    // each miss leaves id set and breaks out.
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

      id = R.id.btn_play_voice;
      RelativeLayout btnPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVoice == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_contract;
      // Example: if et_contract is absent, the four views before it were already found, the break
      // happens here, and the exception names id/et_contract; later views such as recycler are
      // never searched.
      ShapeEditText etContract = ViewBindings.findChildViewById(rootView, id);
      if (etContract == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.seek_voice;
      // The generic lookup result is cast to the variable's type on assignment, so an existing
      // seek_voice view of another class throws ClassCastException here instead of the missing-ID
      // error.
      UnmovableSeekBar seekVoice = ViewBindings.findChildViewById(rootView, id);
      if (seekVoice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_voice_file_name;
      TextView tvVoiceFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceFileName == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      // Reached only when all twelve children are non-null; the root cast to ShapeLinearLayout is
      // the last check.
      return new DialogReportBinding((ShapeLinearLayout) rootView, btnCancel, btnConfirm,
          btnPlayVoice, etContent, etContract, ivPlay, recycler, seekVoice, tvDesc, tvLength,
          tvVoiceFileName, tvVoiceName);
    }
    // Turns the failing numeric ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
