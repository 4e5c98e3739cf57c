/*
 * Binds a layout with a LinearLayout root and one required TextView child. Each inflate overload
 * ends in the three-argument form, which inflates the resource unattached, optionally adds it to
 * the parent, then calls bind. bind either returns the binding or throws with the missing id's
 * name.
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

public final class MonkeycomCalvotixVipZohhkqb42ActivityWqyrxjc61Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextYwzzkh;

  private MonkeycomCalvotixVipZohhkqb42ActivityWqyrxjc61Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextYwzzkh) {
    this.rootView = rootView;
    this.tvTextYwzzkh = tvTextYwzzkh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityWqyrxjc61Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityWqyrxjc61Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the layout root, which is what bind
    // expects; attaching is a separate step.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_zohhkqb42_activity_wqyrxjc61, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityWqyrxjc61Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_ywzzkh;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root view of any other type throws ClassCastException
      // here.
      return new MonkeycomCalvotixVipZohhkqb42ActivityWqyrxjc61Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
