/*
 * Binds the left reduce layout, a RelativeLayout root holding one ImageView. Both inflate
 * overloads end in bind, which looks up btn_reduce. It then either returns a binding holding both
 * views or throws a NullPointerException carrying that id's resource name.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class LayoutFloatLeftReduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnReduce;

  private LayoutFloatLeftReduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnReduce) {
    this.rootView = rootView;
    this.btnReduce = btnReduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatLeftReduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatLeftReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in a separate addView call, so attachToParent set to true needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_float_left_reduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatLeftReduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_reduce;
      ImageView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root has another type fails
      // with ClassCastException.
      return new LayoutFloatLeftReduceBinding((RelativeLayout) rootView, btnReduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
