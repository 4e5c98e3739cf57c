/*
 * Binds the floating text layout, a LinearLayout root with thirty-one child views: text and image
 * buttons, four RecyclerViews, an EditText, a SpinKitView and several shape containers. Both
 * inflate overloads end in bind, which looks up each id in the order the fields are declared. Only
 * when every lookup succeeds does bind call the private constructor, so a finished binding has no
 * null fields. The first id that fails stops the sequence and is reported in a
 * NullPointerException.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

/**
 * Fields are final and set only by the private constructor called from bind, so each one is the
 * view found under the root at bind time. A view later replaced in the hierarchy is not picked up.
 */
public final class LayoutFloatTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView backData;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final TextView btnCollectVoice;

  @NonNull
  public final ShapeTextView btnHighVoice;

  @NonNull
  public final TextView btnNormalVoice;

  @NonNull
  public final AppCompatTextView btnOriginalVoice;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatTextView btnVoiceBack;

  @NonNull
  public final RecyclerView classificationRecyclerview;

  @NonNull
  public final RecyclerView collectionRecyclerview;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView highRecyclerview;

  @NonNull
  public final ImageView icFloatCollectVoice;

  @NonNull
  public final ImageView icFloatHighVoice;

  @NonNull
  public final ImageView icFloatNormalVoice;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final RecyclerView textRecyclerview;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final ShapeLinearLayout viewBtnCollectVoice;

  @NonNull
  public final ShapeLinearLayout viewBtnHighVoice;

  @NonNull
  public final ShapeLinearLayout viewBtnNormalVoice;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final ShapeRelativeLayout viewEdit;

  @NonNull
  public final ShapeRelativeLayout viewLoading;

  @NonNull
  public final ShapeLinearLayout viewRecord;

  @NonNull
  public final ShapeLinearLayout viewTitle;

  @NonNull
  public final ShapeLinearLayout voiceData;

  /**
   * The parameter order must match the argument order in bind's constructor call. Six parameters
   * are AppCompatTextView, six are ShapeLinearLayout and four are RecyclerView, so swapping two of
   * the same type still compiles but wires the wrong view to a field.
   */
  private LayoutFloatTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView backData, @NonNull AppCompatTextView btnBack,
      @NonNull TextView btnCollectVoice, @NonNull ShapeTextView btnHighVoice,
      @NonNull TextView btnNormalVoice, @NonNull AppCompatTextView btnOriginalVoice,
      @NonNull AppCompatTextView btnReset, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatTextView btnVoiceBack,
      @NonNull RecyclerView classificationRecyclerview,
      @NonNull RecyclerView collectionRecyclerview, @NonNull EditText etContent,
      @NonNull RecyclerView highRecyclerview, @NonNull ImageView icFloatCollectVoice,
      @NonNull ImageView icFloatHighVoice, @NonNull ImageView icFloatNormalVoice,
      @NonNull ImageView loading, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull SpinKitView spinKit,
      @NonNull RecyclerView textRecyclerview, @NonNull TextView tvLength,
      @NonNull ShapeLinearLayout viewBtnCollectVoice,
      @NonNull ShapeLinearLayout viewBtnHighVoice, @NonNull ShapeLinearLayout viewBtnNormalVoice,
      @NonNull RelativeLayout viewContent, @NonNull ShapeRelativeLayout viewEdit,
      @NonNull ShapeRelativeLayout viewLoading, @NonNull ShapeLinearLayout viewRecord,
      @NonNull ShapeLinearLayout viewTitle, @NonNull ShapeLinearLayout voiceData) {
    this.rootView = rootView;
    this.backData = backData;
    this.btnBack = btnBack;
    this.btnCollectVoice = btnCollectVoice;
    this.btnHighVoice = btnHighVoice;
    this.btnNormalVoice = btnNormalVoice;
    this.btnOriginalVoice = btnOriginalVoice;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnVoiceBack = btnVoiceBack;
    this.classificationRecyclerview = classificationRecyclerview;
    this.collectionRecyclerview = collectionRecyclerview;
    this.etContent = etContent;
    this.highRecyclerview = highRecyclerview;
    this.icFloatCollectVoice = icFloatCollectVoice;
    this.icFloatHighVoice = icFloatHighVoice;
    this.icFloatNormalVoice = icFloatNormalVoice;
    this.loading = loading;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.spinKit = spinKit;
    this.textRecyclerview = textRecyclerview;
    this.tvLength = tvLength;
    this.viewBtnCollectVoice = viewBtnCollectVoice;
    this.viewBtnHighVoice = viewBtnHighVoice;
    this.viewBtnNormalVoice = viewBtnNormalVoice;
    this.viewContent = viewContent;
    this.viewEdit = viewEdit;
    this.viewLoading = viewLoading;
    this.viewRecord = viewRecord;
    this.viewTitle = viewTitle;
    this.voiceData = voiceData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind; this is the view a caller adds to a window or parent when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static LayoutFloatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.layout_float_text, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out with id holding the id that failed. For example, if back_data
    // through et_content are found but high_recyclerview is not, the break leaves id as
    // R.id.high_recyclerview, the message names that entry, and the ic_float ids after it are
    // never looked up.
    missingId: {
      id = R.id.back_data;
      // findChildViewById returns a generic type, so this assignment casts. If the layout gives
      // back_data a view that is not an AppCompatTextView, a ClassCastException is thrown here
      // instead of the missing-id error.
      AppCompatTextView backData = ViewBindings.findChildViewById(rootView, id);
      if (backData == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collect_voice;
      // btn_collect_voice and btn_normal_voice are read as plain TextView, while btn_high_voice
      // below is a ShapeTextView. Each view in the layout must be at least the type its local
      // declares.
      TextView btnCollectVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectVoice == null) {
        break missingId;
      }

      id = R.id.btn_high_voice;
      ShapeTextView btnHighVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnHighVoice == null) {
        break missingId;
      }

      id = R.id.btn_normal_voice;
      TextView btnNormalVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalVoice == null) {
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

      id = R.id.classification_recyclerview;
      RecyclerView classificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classificationRecyclerview == null) {
        break missingId;
      }

      id = R.id.collection_recyclerview;
      RecyclerView collectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecyclerview == null) {
        break missingId;
      }

      id = R.id.et_content;
      // et_content must be an EditText; declaring it as a different view type in the layout makes
      // this assignment throw ClassCastException.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.high_recyclerview;
      RecyclerView highRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (highRecyclerview == null) {
        break missingId;
      }

      id = R.id.ic_float_collect_voice;
      ImageView icFloatCollectVoice = ViewBindings.findChildViewById(rootView, id);
      if (icFloatCollectVoice == null) {
        break missingId;
      }

      id = R.id.ic_float_high_voice;
      ImageView icFloatHighVoice = ViewBindings.findChildViewById(rootView, id);
      if (icFloatHighVoice == null) {
        break missingId;
      }

      id = R.id.ic_float_normal_voice;
      ImageView icFloatNormalVoice = ViewBindings.findChildViewById(rootView, id);
      if (icFloatNormalVoice == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.spin_kit;
      // The lookup requires a SpinKitView under this id. A plain ImageView, like the one bound to
      // loading above, would fail this assignment.
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.text_recyclerview;
      RecyclerView textRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (textRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.view_btn_collect_voice;
      ShapeLinearLayout viewBtnCollectVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnCollectVoice == null) {
        break missingId;
      }

      id = R.id.view_btn_high_voice;
      ShapeLinearLayout viewBtnHighVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnHighVoice == null) {
        break missingId;
      }

      id = R.id.view_btn_normal_voice;
      ShapeLinearLayout viewBtnNormalVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnNormalVoice == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_edit;
      ShapeRelativeLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ShapeRelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_record;
      ShapeLinearLayout viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.view_title;
      ShapeLinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.voice_data;
      ShapeLinearLayout voiceData = ViewBindings.findChildViewById(rootView, id);
      if (voiceData == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another type throws ClassCastException here,
      // after all thirty-one lookups have succeeded, so a layout with every id present can still
      // fail at this point.
      return new LayoutFloatTextBinding((LinearLayout) rootView, backData, btnBack, btnCollectVoice,
          btnHighVoice, btnNormalVoice, btnOriginalVoice, btnReset, btnSave, btnVoiceBack,
          classificationRecyclerview, collectionRecyclerview, etContent, highRecyclerview,
          icFloatCollectVoice, icFloatHighVoice, icFloatNormalVoice, loading, recordingIcon,
          recordingTips, spinKit, textRecyclerview, tvLength, viewBtnCollectVoice, viewBtnHighVoice,
          viewBtnNormalVoice, viewContent, viewEdit, viewLoading, viewRecord, viewTitle, voiceData);
    }
    // getResourceName returns the full name in package:type/entry form, such as
    // com.calvotix.vip:id/et_content, so the message identifies the layout id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers must catch
    // that type to handle a failed binding. Only the first missing id is reported, so adding it to
    // the layout can expose the next missing id on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
