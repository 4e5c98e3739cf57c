package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calvotix.vip.R;

/**
 * A view binding class for the layout file `layout_loading_view.xml`.
 * <p>This class holds references to the views declared in the layout XML file.
 */
public final class LayoutLoadingViewBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * <p>
   * This is the top-level view of the layout and serves as the entry point
   * for accessing all other views in the hierarchy.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A spinkit view used to display a loading animation.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * A TextView used to display a waiting message to the user.
   */
  @NonNull
  public final TextView tvWaitMessage;

  /**
   * Private; only bind creates instances, after both views were found.
   */
  private LayoutLoadingViewBinding(@NonNull CardView rootView, @NonNull SpinKitView spinKit,
      @NonNull TextView tvWaitMessage) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.tvWaitMessage = tvWaitMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached by the inflater, so the root is
    // returned. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in this order; only the first missing id is reported.
    missingId: {
      // The same id is used in other layouts. The lookup is limited to this rootView, so those
      // layouts do not interfere.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_wait_message;
      TextView tvWaitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new LayoutLoadingViewBinding((CardView) rootView, spinKit, tvWaitMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
