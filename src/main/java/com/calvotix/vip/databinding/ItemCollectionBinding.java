/*
 * Binds the item_collection layout, a LinearLayout root with one ShapeableImageView and three
 * TextViews, to final fields. inflate creates the views and passes the root to bind. bind can also
 * wrap a root that was inflated elsewhere. bind finds the four children in a fixed order and
 * throws on the first one absent, so a returned binding never has a null field.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvotix.vip.R;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final TextView tvTotalVoice;

  private ItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalSize, @NonNull TextView tvTotalVoice) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvTitle = tvTitle;
    this.tvTotalSize = tvTotalSize;
    this.tvTotalVoice = tvTotalVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take LayoutParams suited to the parent's
    // type, while bind still receives the root rather than the parent.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early at the first missing view, and id then still holds that view's
    // id for the message below.
    missingId: {
      id = R.id.avatar;
      // Only descendants of rootView are searched, so an id set on the root itself would not be
      // found.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_size;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      id = R.id.tv_total_voice;
      TextView tvTotalVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVoice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCollectionBinding((LinearLayout) rootView, avatar, tvTitle, tvTotalSize,
          tvTotalVoice);
    }
    // Example: a layout lacking tv_total_size breaks after the third lookup, so the message names
    // tv_total_size even if tv_total_voice is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
