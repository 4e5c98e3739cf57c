/*
 * Binds a layout whose root is a LinearLayout holding one required TextView. Both inflate
 * overloads end in the three-argument form, which inflates the layout and passes its root to bind.
 * bind looks the child up by id and builds the binding from root and child, or throws naming the
 * missing id.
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

public final class MonkeycomCalvotixVipZohhkqb42ActivityZxnckp15Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTlsapy;

  private MonkeycomCalvotixVipZohhkqb42ActivityZxnckp15Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTlsapy) {
    this.rootView = rootView;
    this.tvTextTlsapy = tvTextTlsapy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityZxnckp15Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityZxnckp15Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_zohhkqb42_activity_zxnckp15, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be given whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipZohhkqb42ActivityZxnckp15Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_tlsapy;
      TextView tvTextTlsapy = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTlsapy == null) {
        break missingId;
      }

      return new MonkeycomCalvotixVipZohhkqb42ActivityZxnckp15Binding((LinearLayout) rootView,
          tvTextTlsapy);
    }
    // Converts the int id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
