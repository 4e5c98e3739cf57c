/*
 * Gives typed access to the four children of fragment_vip_child_two under its LinearLayout root:
 * an arrow image, a RecyclerView, a text view and an inner LinearLayout. The inflate overloads
 * produce the view and delegate to bind. bind resolves the four IDs one after another and
 * constructs the binding only when none is missing; otherwise it throws with the name of the
 * missing resource.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class FragmentVipChildTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView psIvArrow;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final TextView tvMoreQuestion;

  @NonNull
  public final LinearLayout viewArrow;

  /**
   * Stores the views without checks, relying on bind to guarantee that none is null.
   */
  private FragmentVipChildTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView psIvArrow, @NonNull RecyclerView recyclerComment,
      @NonNull TextView tvMoreQuestion, @NonNull LinearLayout viewArrow) {
    this.rootView = rootView;
    this.psIvArrow = psIvArrow;
    this.recyclerComment = recyclerComment;
    this.tvMoreQuestion = tvMoreQuestion;
    this.viewArrow = viewArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipChildTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipChildTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so LayoutInflater returns the layout root; the manual addView below does the
    // attaching when it is requested.
    View root = inflater.inflate(R.layout.fragment_vip_child_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipChildTwoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID ends the lookup.
    int id;
    // A failed lookup breaks out of this block with id naming that view; for example, if
    // recycler_comment is absent, ps_iv_arrow was already found and the message names
    // recycler_comment.
    missingId: {
      id = R.id.ps_iv_arrow;
      ImageView psIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (psIvArrow == null) {
        break missingId;
      }

      id = R.id.recycler_comment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.tv_more_question;
      TextView tvMoreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQuestion == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      LinearLayout viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      return new FragmentVipChildTwoBinding((LinearLayout) rootView, psIvArrow, recyclerComment,
          tvMoreQuestion, viewArrow);
    }
    // Reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
