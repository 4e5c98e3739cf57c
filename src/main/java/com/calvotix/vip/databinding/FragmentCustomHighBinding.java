/*
 * Wraps the inflated fragment_custom_high layout: a LinearLayout root holding two RecyclerViews
 * and one ImageView, exposed as typed fields. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up the three children by id and constructs the holder only if all exist;
 * otherwise it throws with the missing id's name. getRoot returns the LinearLayout for the
 * fragment to show.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class FragmentCustomHighBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerview;

  @NonNull
  public final ImageView ivCollectionOpenAdministration;

  @NonNull
  public final RecyclerView titleRecyclerview;

  /**
   * Private; bind is the only caller and passes children it has already confirmed are non-null.
   */
  private FragmentCustomHighBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecyclerview,
      @NonNull ImageView ivCollectionOpenAdministration, @NonNull RecyclerView titleRecyclerview) {
    this.rootView = rootView;
    this.contentRecyclerview = contentRecyclerview;
    this.ivCollectionOpenAdministration = ivCollectionOpenAdministration;
    this.titleRecyclerview = titleRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomHighBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's LinearLayout root, which bind
    // casts. The parent, if given, only supplies layout params, and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomHighBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // Checked in this order: content_recyclerview, iv_collection_open_administration,
    // title_recyclerview. If both the image and the title list are missing, only
    // iv_collection_open_administration is named, since the break skips the title check.
    missingId: {
      id = R.id.content_recyclerview;
      RecyclerView contentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_collection_open_administration;
      ImageView ivCollectionOpenAdministration = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionOpenAdministration == null) {
        break missingId;
      }

      id = R.id.title_recyclerview;
      RecyclerView titleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentCustomHighBinding((LinearLayout) rootView, contentRecyclerview,
          ivCollectionOpenAdministration, titleRecyclerview);
    }
    // Converts the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
