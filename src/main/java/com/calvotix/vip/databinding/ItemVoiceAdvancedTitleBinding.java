/*
 * Holds direct references to the item_voice_advanced_title layout: a LinearLayout root, a title
 * text view and a plain View with id view_line. The inflate methods build the tree first and then
 * call bind. bind looks both children up by id and returns the binding, or throws naming the id it
 * could not find.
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

import com.calvotix.vip.R;

public final class ItemVoiceAdvancedTitleBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind stores the same root object here and in the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemVoiceAdvancedTitleBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemVoiceAdvancedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceAdvancedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only gives layout params; addView attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_advanced_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceAdvancedTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here to the throw with id still set. A missing view_line, for
    // example, gives a message naming R.id.view_line, after tv_title has already been found.
    missingId: {
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemVoiceAdvancedTitleBinding((LinearLayout) rootView, rootView1, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
