/*
 * Binds the layout_base_loading layout, a LinearLayoutCompat with a ProgressBar and a tip text, to
 * typed fields. inflate creates the view and always passes it to bind. bind finds
 * state_loading_progress and then state_loading_tip, building the binding only when both exist.
 * Otherwise it throws a NullPointerException with the name of the first missing id.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class LayoutBaseLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar stateLoadingProgress;

  @NonNull
  public final AppCompatTextView stateLoadingTip;

  private LayoutBaseLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar stateLoadingProgress, @NonNull AppCompatTextView stateLoadingTip) {
    this.rootView = rootView;
    this.stateLoadingProgress = stateLoadingProgress;
    this.stateLoadingTip = stateLoadingTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params; the root is added below only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id set to the id just tried. With the
    // progress bar present and the tip missing, the message names state_loading_tip.
    missingId: {
      id = R.id.state_loading_progress;
      ProgressBar stateLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingProgress == null) {
        break missingId;
      }

      id = R.id.state_loading_tip;
      AppCompatTextView stateLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after both lookups, so a root of another
      // type fails with a ClassCastException rather than the missing-id error.
      return new LayoutBaseLoadingBinding((LinearLayoutCompat) rootView, stateLoadingProgress,
          stateLoadingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
