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

/**
 * A view binding class for the layout file `monkeycom_calvotix_vip_achzmbb27_activity_aiduql11.xml`.
 * <p>This class holds references to the views declared in the layout XML file.
 */
public final class MonkeycomCalvotixVipAchzmbb27ActivityAiduql11Binding implements ViewBinding {
  /**
   * The root view of the layout.
   * <p>
   * This is the top-level view of the layout and serves as the entry point
   * for accessing all other views in the hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView component in the layout.
   * This view is bound to the layout and identified by
   * {@code R.id.tv_text_oadyzk}.
   */
  @NonNull
  public final TextView tvTextOadyzk;

  /**
   * Private; only bind creates instances, after the text view was found.
   */
  private MonkeycomCalvotixVipAchzmbb27ActivityAiduql11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextOadyzk) {
    this.rootView = rootView;
    this.tvTextOadyzk = tvTextOadyzk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonkeycomCalvotixVipAchzmbb27ActivityAiduql11Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonkeycomCalvotixVipAchzmbb27ActivityAiduql11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root is returned rather than the parent.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_achzmbb27_activity_aiduql11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonkeycomCalvotixVipAchzmbb27ActivityAiduql11Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required child. Throws ClassCastException if the view under this id is not a
      // TextView.
      id = R.id.tv_text_oadyzk;
      TextView tvTextOadyzk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOadyzk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MonkeycomCalvotixVipAchzmbb27ActivityAiduql11Binding((LinearLayout) rootView,
          tvTextOadyzk);
    }
    // Reports the id in package:type/entry form, for example "<package>:id/tv_text_oadyzk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
