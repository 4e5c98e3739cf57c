/*
 * Holds typed references to the main bottom dialog's close button and three image views whose IDs
 * name voice change options, all under one LinearLayout root. Both inflate overloads funnel into
 * bind, which checks every required child by ID before the private constructor runs. As a result,
 * a returned binding never has a null field.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class DialogMainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnVoiceChange;

  @NonNull
  public final ImageView btnVoiceFileChange;

  @NonNull
  public final ImageView btnVoiceTextChange;

  private DialogMainBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnVoiceChange, @NonNull ImageView btnVoiceFileChange,
      @NonNull ImageView btnVoiceTextChange) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnVoiceChange = btnVoiceChange;
    this.btnVoiceFileChange = btnVoiceFileChange;
    this.btnVoiceTextChange = btnVoiceTextChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the return value the layout root rather than the parent;
    // attaching, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBottomBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the missing view's ID,
    // skipping the constructor and falling through to the throw below.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_voice_change;
      ImageView btnVoiceChange = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceChange == null) {
        break missingId;
      }

      id = R.id.btn_voice_file_change;
      ImageView btnVoiceFileChange = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceFileChange == null) {
        break missingId;
      }

      id = R.id.btn_voice_text_change;
      ImageView btnVoiceTextChange = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceTextChange == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast happens only after all four children were found,
      // so a wrong root type shows up as ClassCastException, not as a missing-ID error.
      return new DialogMainBottomBinding((LinearLayout) rootView, btnClose, btnVoiceChange,
          btnVoiceFileChange, btnVoiceTextChange);
    }
    // Example: if btn_voice_file_change is absent, id holds that ID here and the message ends with
    // id/btn_voice_file_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
