/*
 * Binds a layout whose root is a LinearLayout holding one required TextView. Both inflate
 * overloads end in the three-argument form, which inflates the layout and passes its root to bind.
 * bind looks the child up by id and either builds the binding or throws with the missing id's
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

public final class MonkeycomCalvotixVipZohhkqb42ActivityYwkskec56Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextOqlzgu;

  private MonkeycomCalvotixVipZohhkqb42ActivityYwkskec56Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextOqlzgu) {
    this.rootView = rootView;
    this.tvTextOqlzgu = tvTextOqlzgu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYwkskec56Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYwkskec56Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so inflate returns the layout root for bind; the parent is only attached
    // explicitly below.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_zohhkqb42_activity_ywkskec56, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYwkskec56Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_oqlzgu;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new MonkeycomCalvotixVipZohhkqb42ActivityYwkskec56Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
