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

/**
 * A view binding class for the layout file `layout_float_voice_change.xml`.
 * <p>This class holds references to the views declared in the layout XML file.
 */
public final class LayoutFloatVoiceChangeBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * <p>
   * This is the top-level view of the layout and serves as the entry point
   * for accessing all other views in the hierarchy.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * The back button.
   */
  @NonNull
  public final AppCompatTextView btnBack;

  /**
   * The original voice button.
   */
  @NonNull
  public final AppCompatTextView btnOriginalVoice;

  /**
   * The reset button.
   */
  @NonNull
  public final AppCompatTextView btnReset;

  /**
   * The save button.
   */
  @NonNull
  public final AppCompatTextView btnSave;

  /**
   * The recording icon.
   */
  @NonNull
  public final ImageView recordingIcon;

  /**
   * A TextView used to display recording tips to the user.
   */
  @NonNull
  public final TextView recordingTips;

  /**
   * RecyclerView component responsible for displaying a scrollable list of data.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A SpinKitView used to display a progress animation.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * The container layout of the recording views.
   */
  @NonNull
  public final LinearLayout viewRecord;

  /**
   * Private, so instances come only from bind, which has already checked every view; none of these
   * fields can be null.
   */
  private LayoutFloatVoiceChangeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull AppCompatTextView btnOriginalVoice,
      @NonNull AppCompatTextView btnReset, @NonNull AppCompatTextView btnSave,
      @NonNull ImageView recordingIcon, @NonNull TextView recordingTips,
      @NonNull RecyclerView recycler, @NonNull SpinKitView spinKit,
      @NonNull LinearLayout viewRecord) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOriginalVoice = btnOriginalVoice;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.recycler = recycler;
    this.spinKit = spinKit;
    this.viewRecord = viewRecord;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; whoever adds it
   * must supply them.
   */
  @NonNull
  public static LayoutFloatVoiceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatVoiceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated root rather than parent. Attaching is then done by hand.
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_float_voice_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatVoiceChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in this order, so only the first missing one is reported even when several
    // are absent. Each typed assignment throws ClassCastException if the view under that id is of
    // another class.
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

      // Throws ClassCastException if the layout's root is not a ShapeLinearLayout.
      return new LayoutFloatVoiceChangeBinding((ShapeLinearLayout) rootView, btnBack,
          btnOriginalVoice, btnReset, btnSave, recordingIcon, recordingTips, recycler, spinKit,
          viewRecord);
    }
    // The name has package:type/entry form, so a missing back button is reported as
    // "<package>:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
