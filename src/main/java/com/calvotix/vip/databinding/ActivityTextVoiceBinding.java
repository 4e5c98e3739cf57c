/*
 * Ties the views of the activity_text_voice layout to typed final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated root to bind directly. bind looks
 * up ten child views by id in a fixed order and builds the object only when every one is found.
 * Otherwise it throws with the name of the first id it could not find. The root LinearLayout and
 * the found views stay in the fields for the life of the binding.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ActivityTextVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ShapeTextView btnSend;

  @NonNull
  public final RecyclerView contentRecyclerview;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView titleRecyclerview;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final LinearLayout viewTitle;

  private ActivityTextVoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnClear, @NonNull TextView btnConfirm, @NonNull TextView btnSave,
      @NonNull ShapeTextView btnSend, @NonNull RecyclerView contentRecyclerview,
      @NonNull EditText etContent, @NonNull RecyclerView titleRecyclerview,
      @NonNull TextView tvLength, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnSave = btnSave;
    this.btnSend = btnSend;
    this.contentRecyclerview = contentRecyclerview;
    this.etContent = etContent;
    this.titleRecyclerview = titleRecyclerview;
    this.tvLength = tvLength;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and nothing is attached. The caller must place getRoot() itself, for example as activity
   * content.
   */
  @NonNull
  public static ActivityTextVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies LayoutParams for the root. Attaching
    // happens separately below because inflate returns the parent, not the new root, when it
    // attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_text_voice, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextVoiceBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block; the code after the block runs only when
    // a view was missing, while success returns from inside it.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none carries the id.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_send;
      // The result is cast to ShapeTextView through generic inference, so a view of another class
      // under this id throws ClassCastException here.
      ShapeTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.content_recyclerview;
      RecyclerView contentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerview == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.title_recyclerview;
      RecyclerView titleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.view_title;
      LinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityTextVoiceBinding((LinearLayout) rootView, btnCancel, btnClear, btnConfirm,
          btnSave, btnSend, contentRecyclerview, etContent, titleRecyclerview, tvLength, viewTitle);
    }
    // Lookups run in the order written, so only the first missing view is reported. Example: with
    // btn_cancel through btn_send present and content_recyclerview absent, id holds
    // R.id.content_recyclerview and the name ends in id/content_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
