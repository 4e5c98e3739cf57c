/*
 * Binds the lock-VIP dialog layout, a LinearLayout root holding a close image and a confirm
 * ShapeTextView. inflate creates the view tree and hands it to bind, which checks for both
 * children in order and throws NullPointerException naming the first one missing.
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

import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class DialogOpenLockVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ShapeTextView btnConfirm;

  private DialogOpenLockVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ShapeTextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenLockVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenLockVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself; the optional addView below
    // does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_lock_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenLockVipBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups: btn_close first, then btn_confirm, so a layout missing both reports
    // btn_close.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root cast comes last, after both children are confirmed present; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new DialogOpenLockVipBinding((LinearLayout) rootView, btnClose, btnConfirm);
    }
    // The id left by the failed lookup becomes a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
