/*
 * Binds the empty_voice layout, a RelativeLayout root with one TextView, tv_desc. The inflate
 * methods create the root and pass it to bind. bind finds tv_desc or throws a NullPointerException
 * with its resource name, so a returned binding never has a null tvDesc.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class EmptyVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private EmptyVoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params while inflating. The root joins parent through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyVoiceBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the code after the labeled block can name it when the lookup
    // fails.
    int id;
    missingId: {
      // If tv_desc is missing, the message names it, e.g. "com.calvotix.vip:id/tv_desc".
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Built only when tv_desc exists. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new EmptyVoiceBinding((RelativeLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
