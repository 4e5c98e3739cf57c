/*
 * Binds a layout whose root is a LinearLayout holding one required TextView. Both inflate
 * overloads end in the three-argument form, which inflates the layout and passes its root to bind.
 * bind finds the child by id and either builds the binding or throws with the missing id's name.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class MonkeycomCalvotixVipZohhkqb42ActivityXgnzcjb35Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextLmhhol;

  private MonkeycomCalvotixVipZohhkqb42ActivityXgnzcjb35Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLmhhol) {
    this.rootView = rootView;
    this.tvTextLmhhol = tvTextLmhhol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityXgnzcjb35Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityXgnzcjb35Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, not the parent; attaching to the
    // parent happens separately below.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_zohhkqb42_activity_xgnzcjb35, parent, false);
    // When the flag is true the parent must be non-null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityXgnzcjb35Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_lmhhol;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type passed to bind throws
      // ClassCastException.
      return new MonkeycomCalvotixVipZohhkqb42ActivityXgnzcjb35Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
