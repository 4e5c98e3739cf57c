/*
 * Wraps the inflated fragment_custom_normal layout: a LinearLayout root with one ImageView and one
 * RecyclerView, exposed as typed fields. Both inflate overloads create the views and call bind.
 * bind finds the two children by id, throwing with the missing id's resource name if either is
 * absent, then builds the holder. getRoot returns the LinearLayout.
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

public final class FragmentCustomNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollectionOpenAdministration;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private; bind is the only caller and passes children it has already checked for null.
   */
  private FragmentCustomNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollectionOpenAdministration, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivCollectionOpenAdministration = ivCollectionOpenAdministration;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // The image is checked before the list. If both are missing, only
    // iv_collection_open_administration is named, because the break skips the recycler lookup.
    missingId: {
      id = R.id.iv_collection_open_administration;
      ImageView ivCollectionOpenAdministration = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionOpenAdministration == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast happens only after both children are found; a non-LinearLayout root throws
      // ClassCastException.
      return new FragmentCustomNormalBinding((LinearLayout) rootView, ivCollectionOpenAdministration,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
