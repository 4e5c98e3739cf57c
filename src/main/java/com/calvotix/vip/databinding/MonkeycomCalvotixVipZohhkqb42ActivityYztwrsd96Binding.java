/*
 * Binds a layout with a LinearLayout root and one required TextView child. Each inflate overload
 * ends in the three-argument form, which inflates the layout unattached, optionally adds it to the
 * parent, then calls bind. bind either returns the binding or throws with the missing id's name.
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

public final class MonkeycomCalvotixVipZohhkqb42ActivityYztwrsd96Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextBiiwtm;

  private MonkeycomCalvotixVipZohhkqb42ActivityYztwrsd96Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextBiiwtm) {
    this.rootView = rootView;
    this.tvTextBiiwtm = tvTextBiiwtm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYztwrsd96Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYztwrsd96Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so inflate returns the layout root that bind expects;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_zohhkqb42_activity_yztwrsd96, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYztwrsd96Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_biiwtm;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other view type throws ClassCastException
      // here.
      return new MonkeycomCalvotixVipZohhkqb42ActivityYztwrsd96Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
