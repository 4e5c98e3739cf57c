/*
 * Binds the activity_float_list layout, whose LinearLayout root contains two ShapeButton controls
 * and a ViewPager2. Inflation produces the tree, and bind then resolves btn_text, btn_voice and
 * mainViewpager one after another. Construction happens only after all three lookups succeed. The
 * first missing child stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvotix.vip.R;

public final class ActivityFloatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.hjq.shape.view.ShapeButton btnText;

  @NonNull
  public final com.hjq.shape.view.ShapeButton btnVoice;

  @NonNull
  public final ViewPager2 mainViewpager;

  private ActivityFloatListBinding(@NonNull LinearLayout rootView,
      @NonNull com.hjq.shape.view.ShapeButton btnText,
      @NonNull com.hjq.shape.view.ShapeButton btnVoice, @NonNull ViewPager2 mainViewpager) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.btnVoice = btnVoice;
    this.mainViewpager = mainViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is a shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root is a separate step below that runs
    // only for a true flag.
    View root = inflater.inflate(R.layout.activity_float_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure. With both buttons present but
    // mainViewpager absent, id ends as R.id.mainViewpager and the message names it.
    missingId: {
      id = R.id.btn_text;
      com.hjq.shape.view.ShapeButton btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      com.hjq.shape.view.ShapeButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.mainViewpager;
      ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      // The unchecked cast needs the root view to be a LinearLayout.
      return new ActivityFloatListBinding((LinearLayout) rootView, btnText, btnVoice,
          mainViewpager);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
