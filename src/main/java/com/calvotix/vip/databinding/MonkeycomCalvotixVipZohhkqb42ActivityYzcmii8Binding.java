/*
 * Binds a layout whose root is a LinearLayout containing one required TextView. The inflate
 * overloads route through the three-argument form, which inflates the resource and hands the root
 * to bind. bind finds the child by id, then returns the binding or throws naming the missing id.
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

public final class MonkeycomCalvotixVipZohhkqb42ActivityYzcmii8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextPfimhl;

  private MonkeycomCalvotixVipZohhkqb42ActivityYzcmii8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextPfimhl) {
    this.rootView = rootView;
    this.tvTextPfimhl = tvTextPfimhl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYzcmii8Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYzcmii8Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent; attachment is
    // done by the addView below.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_zohhkqb42_activity_yzcmii8, parent, false);
    // When the flag is true a non-null parent is required, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYzcmii8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_pfimhl;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MonkeycomCalvotixVipZohhkqb42ActivityYzcmii8Binding((LinearLayout) rootView, tvText);
    }
    // Turns the numeric id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
