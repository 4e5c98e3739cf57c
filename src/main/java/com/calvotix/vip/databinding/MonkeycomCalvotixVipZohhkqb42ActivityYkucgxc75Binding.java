/*
 * Binds a layout with a LinearLayout root and a single required TextView. The inflate overloads
 * funnel into the three-argument form, which inflates the resource and hands its root to bind.
 * bind either returns a binding holding root and child or throws naming the missing id.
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

public final class MonkeycomCalvotixVipZohhkqb42ActivityYkucgxc75Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextZktxex;

  private MonkeycomCalvotixVipZohhkqb42ActivityYkucgxc75Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextZktxex) {
    this.rootView = rootView;
    this.tvTextZktxex = tvTextZktxex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYkucgxc75Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYkucgxc75Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; with true, inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_zohhkqb42_activity_ykucgxc75, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityYkucgxc75Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_zktxex;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MonkeycomCalvotixVipZohhkqb42ActivityYkucgxc75Binding((LinearLayout) rootView, tvText);
    }
    // Resolves the numeric id to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
