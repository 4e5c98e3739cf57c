/*
 * Binds the activity_feedback layout: a RelativeLayout root holding a ShapeButton, two EditText
 * fields and a RecyclerView. inflate creates the view tree and hands its root to bind. bind checks
 * the four ids in a fixed order before calling the private constructor, so a returned binding
 * never has a null field. If any child is absent, bind fails with a NullPointerException whose
 * message carries that child's resource name.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.hjq.shape.view.ShapeButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final RecyclerView recycle;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull com.hjq.shape.view.ShapeButton btnSubmit, @NonNull EditText etContent,
      @NonNull EditText etEmail, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etEmail = etEmail;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than by the inflater. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. Each break skips the constructor call and
    // falls through to the message built from the id assigned just before the failed lookup.
    missingId: {
      id = R.id.btn_submit;
      com.hjq.shape.view.ShapeButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // recycle is checked last, so if both et_email and recycle are absent, only et_email is
      // reported.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so bind must be given the root of this
      // layout or of one with the same root type.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, btnSubmit, etContent, etEmail,
          recycle);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which makes the
    // message readable where a bare integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
