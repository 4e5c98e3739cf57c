/*
 * Binds the item_voice_emo_tion_child layout, rooted at a ShapeRelativeLayout, to typed fields.
 * inflate creates the view and always passes it to bind. bind needs a single child, tv_title, and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.calvotix.vip.R;

public final class ItemVoiceEmoTionChildBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView_;

  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemVoiceEmoTionChildBinding(@NonNull ShapeRelativeLayout rootView_,
      @NonNull ShapeRelativeLayout rootView, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemVoiceEmoTionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceEmoTionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_emo_tion_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceEmoTionChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails here with a
      // ClassCastException rather than with the missing-id message.
      ShapeRelativeLayout rootView1 = (ShapeRelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVoiceEmoTionChildBinding((ShapeRelativeLayout) rootView, rootView1, tvTitle);
    }
    // Only R.id.tv_title can reach this point. getResourceName turns the number into a full name
    // of the form package:id/tv_title, so the message shows the view's name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
