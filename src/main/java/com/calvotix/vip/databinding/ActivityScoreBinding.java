/*
 * Exposes the views of the activity_score layout as final, typed fields. inflate creates the
 * layout and delegates to bind. bind finds five children under the root and passes them, with the
 * root cast to RelativeLayout, to the private constructor. If a child is absent, bind throws a
 * NullPointerException naming its id, so callers never see a null field.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class ActivityScoreBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. It is private, so callers cannot replace it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView btnCopy;

  @NonNull
  public final ShapeButton btnEvaluate;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ShapeButton btnScreenshot;

  @NonNull
  public final ShapeTextView tvContent;

  private ActivityScoreBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView btnCopy,
      @NonNull ShapeButton btnEvaluate, @NonNull ImageView btnRefresh,
      @NonNull ShapeButton btnScreenshot, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnEvaluate = btnEvaluate;
    this.btnRefresh = btnRefresh;
    this.btnScreenshot = btnScreenshot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches, so the returned view is
    // the layout root that bind expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block turns each failed lookup into a jump to the shared throw. If btn_refresh
    // and tv_content are both absent, only btn_refresh is reported, because the lookups stop at
    // the first miss.
    missingId: {
      id = R.id.btn_copy;
      ShapeTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_evaluate;
      ShapeButton btnEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_screenshot;
      ShapeButton btnScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws a ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityScoreBinding((RelativeLayout) rootView, btnCopy, btnEvaluate, btnRefresh,
          btnScreenshot, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
