/*
 * Binds the layout_float_high_voice_change layout, whose root is a LinearLayout, to thirteen typed
 * child views: five AppCompatTextView buttons, a recording icon and tip, two RecyclerViews, a
 * SpinKitView, a record container and two ShapeLinearLayouts. Both inflate overloads create the
 * tree and pass it to bind. bind resolves the thirteen ids in alphabetical order and only
 * constructs the binding once all are found. The first id that matches nothing is reported through
 * a NullPointerException, so every public field of a built binding is non-null and can be used
 * without checks.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;

public final class LayoutFloatHighVoiceChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnOriginalVoice;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatTextView btnVoiceBack;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  /**
   * recycle and recycler are separate RecyclerViews bound from the distinct ids R.id.recycle and
   * R.id.recycler; code that confuses the two names gets the other list.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final LinearLayout viewRecord;

  /**
   * voiceData and voiceType are both ShapeLinearLayout containers found by R.id.voice_data and
   * R.id.voice_type, the last two ids that bind checks.
   */
  @NonNull
  public final ShapeLinearLayout voiceData;

  @NonNull
  public final ShapeLinearLayout voiceType;

  /**
   * Private, so instances come only from bind, which supplies each argument after its null check.
   * The parameter order must match the argument order in the return statement of bind, because
   * several neighbours share a type and a swap would still compile.
   */
  private LayoutFloatHighVoiceChangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull AppCompatTextView btnOriginalVoice,
      @NonNull AppCompatTextView btnReset, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatTextView btnVoiceBack, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull RecyclerView recycle,
      @NonNull RecyclerView recycler, @NonNull SpinKitView spinKit,
      @NonNull LinearLayout viewRecord, @NonNull ShapeLinearLayout voiceData,
      @NonNull ShapeLinearLayout voiceType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOriginalVoice = btnOriginalVoice;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnVoiceBack = btnVoiceBack;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.recycle = recycle;
    this.recycler = recycler;
    this.spinKit = spinKit;
    this.viewRecord = viewRecord;
    this.voiceData = voiceData;
    this.voiceType = voiceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatHighVoiceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatHighVoiceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params for the root.
    // The view is added below only when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_float_high_voice_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatHighVoiceChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block with id left at the id just tried. For
    // example, if the first nine views exist but spin_kit does not, id is R.id.spin_kit when the
    // break jumps past the return, the message names that id, and view_record, voice_data and
    // voice_type are never looked up.
    missingId: {
      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_original_voice;
      AppCompatTextView btnOriginalVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginalVoice == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_voice_back;
      AppCompatTextView btnVoiceBack = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceBack == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.view_record;
      LinearLayout viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.voice_data;
      ShapeLinearLayout voiceData = ViewBindings.findChildViewById(rootView, id);
      if (voiceData == null) {
        break missingId;
      }

      id = R.id.voice_type;
      ShapeLinearLayout voiceType = ViewBindings.findChildViewById(rootView, id);
      if (voiceType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups, so a root of another
      // type passes every id check and then fails with a ClassCastException.
      return new LayoutFloatHighVoiceChangeBinding((LinearLayout) rootView, btnBack,
          btnOriginalVoice, btnReset, btnSave, btnVoiceBack, recordingIcon, recordingTips, recycle,
          recycler, spinKit, viewRecord, voiceData, voiceType);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry. concat
    // appends that name to the fixed prefix, so the exception text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
