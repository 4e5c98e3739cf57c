/*
 * Wraps the dialog_delete_custom_voice layout, a ShapeLinearLayout root holding three plain
 * TextViews: btn_cancel, btn_confirm and tv_desc. inflate creates the tree and defers to bind,
 * which resolves the children in that fixed order and builds the binding only when all are
 * present. The first missing one ends the lookup with a NullPointerException carrying its resource
 * name.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;

public final class DialogDeleteCustomVoiceBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * All three views are TextViews, so the compiler cannot catch a reordering of these arguments;
   * bind must keep passing them as btnCancel, btnConfirm, tvDesc.
   */
  private DialogDeleteCustomVoiceBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCustomVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCustomVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_custom_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is handed the inflated root even when it was added to parent, since the inflater call
    // itself never attached it.
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCustomVoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Any root that is not a ShapeLinearLayout fails this cast after the lookups succeed.
      return new DialogDeleteCustomVoiceBinding((ShapeLinearLayout) rootView, btnCancel, btnConfirm,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
