/*
 * Binds the views of the item_voice_emo_tion layout, whose root is a LinearLayout, to typed final
 * fields. Both inflate overloads end in bind. bind looks up four child views by id in a fixed
 * order and builds an instance only once all of them are found, so every field of a built binding
 * is non-null. A view that cannot be found ends the lookup at its id and raises a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.calvotix.vip.R;

public final class ItemVoiceEmoTionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final ShapeImageView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemVoiceEmoTionBinding(@NonNull LinearLayout rootView_,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivSelector,
      @NonNull ShapeImageView rootView, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.avatar = avatar;
    this.ivSelector = ivSelector;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemVoiceEmoTionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceEmoTionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies layout params
    // for the root; the view is added below only when attachToParent is true, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_voice_emo_tion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceEmoTionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so the code after the block names the first missing view; the success path returns from
    // inside the block and never reaches it.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.rootView;
      ShapeImageView rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVoiceEmoTionBinding((LinearLayout) rootView, avatar, ivSelector, rootView1,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
