/*
 * Binds a layout whose root is a LinearLayout holding one required TextView. The inflate overloads
 * funnel into the three-argument form, which inflates the layout and hands its root to bind. bind
 * finds the child by id and returns a binding holding both views, or throws naming the missing id.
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

public final class MonkeycomCalvotixVipZohhkqb42ActivityWlpgsbd79Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextPbhfwu;

  private MonkeycomCalvotixVipZohhkqb42ActivityWlpgsbd79Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextPbhfwu) {
    this.rootView = rootView;
    this.tvTextPbhfwu = tvTextPbhfwu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityWlpgsbd79Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityWlpgsbd79Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root itself; if true were passed it
    // would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_zohhkqb42_activity_wlpgsbd79, parent, false);
    // attachToParent true with a null parent fails at addView, so callers pairing true with a
    // parent must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityWlpgsbd79Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_pbhfwu;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MonkeycomCalvotixVipZohhkqb42ActivityWlpgsbd79Binding((LinearLayout) rootView, tvText);
    }
    // Resolves the numeric id to its full resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
