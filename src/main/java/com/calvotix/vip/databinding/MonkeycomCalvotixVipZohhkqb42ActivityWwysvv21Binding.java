/*
 * Binds a layout whose root is a LinearLayout containing one required TextView. The inflate
 * overloads route through the three-argument form, which inflates the layout and hands the root to
 * bind. bind looks the child up by id, then builds the binding from root and child or throws
 * naming the missing id.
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

public final class MonkeycomCalvotixVipZohhkqb42ActivityWwysvv21Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextRtpijw;

  private MonkeycomCalvotixVipZohhkqb42ActivityWwysvv21Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextRtpijw) {
    this.rootView = rootView;
    this.tvTextRtpijw = tvTextRtpijw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityWwysvv21Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityWwysvv21Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent; attachment is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_zohhkqb42_activity_wwysvv21, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityWwysvv21Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_rtpijw;
      TextView tvTextRtpijw = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRtpijw == null) {
        break missingId;
      }

      return new MonkeycomCalvotixVipZohhkqb42ActivityWwysvv21Binding((LinearLayout) rootView,
          tvTextRtpijw);
    }
    // Converts the int id to its resource name so the exception message shows the missing view by
    // name, not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
