/*
 * Wraps the inflated fragment_equity_four layout: a RelativeLayout root holding one ShapeButton,
 * btnOpenVip, exposed as a typed field. Both inflate overloads create the view and pass it to
 * bind. bind finds the button by id and builds the holder, or throws a NullPointerException naming
 * btn_open_vip when it is absent.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.calvotix.vip.R;

public final class FragmentEquityFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnOpenVip;

  /**
   * Private; instances come only from bind, after the button lookup has succeeded.
   */
  private FragmentEquityFourBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnOpenVip) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquityFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquityFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned for bind. parent only supplies
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_equity_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquityFourBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // With a single child, the break can only leave id at R.id.btn_open_vip.
    missingId: {
      id = R.id.btn_open_vip;
      ShapeButton btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      // The cast runs after the button is found; a root of another type throws ClassCastException.
      return new FragmentEquityFourBinding((RelativeLayout) rootView, btnOpenVip);
    }
    // The message uses the id's full package:type/entry name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
