/*
 * Wraps the inflated fragment_collection layout and keeps direct references to four of its child
 * views, so callers read them as fields instead of looking them up by id. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves every view once and then either
 * builds the object or throws. The single-argument overload forwards with a null parent and no
 * attach.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

public final class FragmentCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnToCollect;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTotalVoice;

  @NonNull
  public final TextView tvTotalVoicePackage;

  private FragmentCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnToCollect, @NonNull RecyclerView recycler,
      @NonNull TextView tvTotalVoice, @NonNull TextView tvTotalVoicePackage) {
    this.rootView = rootView;
    this.btnToCollect = btnToCollect;
    this.recycler = recycler;
    this.tvTotalVoice = tvTotalVoice;
    this.tvTotalVoicePackage = tvTotalVoicePackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the attach is done by hand below, only when asked for. A
    // non-null parent still lets the inflater build layout params for the root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in field-name order, so the exception names the first missing view in
    // that order. For example, with both recycler and tv_total_voice absent, the message names
    // recycler.
    missingId: {
      id = R.id.btn_to_collect;
      RelativeLayout btnToCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnToCollect == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_total_voice;
      TextView tvTotalVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVoice == null) {
        break missingId;
      }

      id = R.id.tv_total_voice_package;
      TextView tvTotalVoicePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVoicePackage == null) {
        break missingId;
      }

      return new FragmentCollectionBinding((LinearLayout) rootView, btnToCollect, recycler,
          tvTotalVoice, tvTotalVoicePackage);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
