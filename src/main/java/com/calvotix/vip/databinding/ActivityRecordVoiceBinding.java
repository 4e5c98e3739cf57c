/*
 * Collects fourteen required child views of a RelativeLayout-rooted layout, among them the project
 * widgets RecordVoiceButton and LineWaveVoiceView, several TextView and Shape views, and nested
 * RelativeLayout and LinearLayout containers. Both inflate overloads produce the tree from
 * R.layout.activity_record_voice and hand it to bind. bind walks the ids in declaration order and
 * builds the binding only when every one resolves, otherwise it throws naming the first missing
 * id.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.LineWaveVoiceView;
import com.calvotix.vip.app.widget.RecordVoiceButton;

public final class ActivityRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAudition;

  @NonNull
  public final ShapeButton btnHelp;

  @NonNull
  public final RecordVoiceButton btnPressRecordVoice;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ShapeTextView btnToVoice;

  /**
   * chronometer is bound as a plain TextView, so only TextView methods are available through this
   * field whatever subclass the layout declares.
   */
  @NonNull
  public final TextView chronometer;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final LineWaveVoiceView lineVoiceView;

  @NonNull
  public final TextView tvTimeEnd;

  /**
   * view_bottom is a RelativeLayout in this binding and the lookup casts to that type, so a
   * different container at that id fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final LinearLayout viewBottomRecording;

  @NonNull
  public final ShapeView viewRecord;

  @NonNull
  public final RelativeLayout viewRecordBg;

  @NonNull
  public final RelativeLayout viewVoice;

  /**
   * All fourteen views are passed positionally; many share TextView or RelativeLayout types, so
   * order errors here would not be caught at compile time.
   */
  private ActivityRecordVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAudition, @NonNull ShapeButton btnHelp,
      @NonNull RecordVoiceButton btnPressRecordVoice, @NonNull TextView btnReset,
      @NonNull ShapeTextView btnToVoice, @NonNull TextView chronometer,
      @NonNull ImageView ivRecording, @NonNull LineWaveVoiceView lineVoiceView,
      @NonNull TextView tvTimeEnd, @NonNull RelativeLayout viewBottom,
      @NonNull LinearLayout viewBottomRecording, @NonNull ShapeView viewRecord,
      @NonNull RelativeLayout viewRecordBg, @NonNull RelativeLayout viewVoice) {
    this.rootView = rootView;
    this.btnAudition = btnAudition;
    this.btnHelp = btnHelp;
    this.btnPressRecordVoice = btnPressRecordVoice;
    this.btnReset = btnReset;
    this.btnToVoice = btnToVoice;
    this.chronometer = chronometer;
    this.ivRecording = ivRecording;
    this.lineVoiceView = lineVoiceView;
    this.tvTimeEnd = tvTimeEnd;
    this.viewBottom = viewBottom;
    this.viewBottomRecording = viewBottomRecording;
    this.viewRecord = viewRecord;
    this.viewRecordBg = viewRecordBg;
    this.viewVoice = viewVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means layout attributes that depend on a container are dropped for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only added when requested, so a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The first of fourteen lookups; each resets id before searching, so a failure anywhere
      // reports the id searched at that moment.
      id = R.id.btn_audition;
      TextView btnAudition = ViewBindings.findChildViewById(rootView, id);
      if (btnAudition == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ShapeButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_press_record_voice;
      // Typed to the project's RecordVoiceButton; a view of another class at
      // btn_press_record_voice would throw ClassCastException on assignment instead of reaching
      // the missing-id path.
      RecordVoiceButton btnPressRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPressRecordVoice == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_to_voice;
      ShapeTextView btnToVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnToVoice == null) {
        break missingId;
      }

      id = R.id.chronometer;
      TextView chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.line_voice_view;
      LineWaveVoiceView lineVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (lineVoiceView == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Example: if view_bottom exists but view_bottom_recording is absent, the block breaks here
      // with id equal to R.id.view_bottom_recording and the last three lookups never run.
      id = R.id.view_bottom_recording;
      LinearLayout viewBottomRecording = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomRecording == null) {
        break missingId;
      }

      id = R.id.view_record;
      ShapeView viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.view_record_bg;
      RelativeLayout viewRecordBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordBg == null) {
        break missingId;
      }

      id = R.id.view_voice;
      RelativeLayout viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      // bind does not check the root's type, so a layout whose top element is not a RelativeLayout
      // fails here after all children were found.
      return new ActivityRecordVoiceBinding((RelativeLayout) rootView, btnAudition, btnHelp,
          btnPressRecordVoice, btnReset, btnToVoice, chronometer, ivRecording, lineVoiceView,
          tvTimeEnd, viewBottom, viewBottomRecording, viewRecord, viewRecordBg, viewVoice);
    }
    // Only reachable through a break, so getResourceName always receives an id assigned in the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
