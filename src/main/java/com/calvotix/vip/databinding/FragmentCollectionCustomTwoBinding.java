/*
 * Wraps the inflated fragment_collection_custom_two layout, a NestedScrollView that holds a
 * btnReset text view, two lists, three seek bars and three text views, so callers get typed
 * references instead of doing their own lookups. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds the holder only when every one is found. getRoot
 * then returns the scroll view for the fragment to display, and every field is final once built.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class FragmentCollectionCustomTwoBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to NestedScrollView; it is the layout root and is
   * not one of the public children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeTextView btnReset;

  @NonNull
  public final RecyclerView collectionRecycle;

  @NonNull
  public final ShapeRecyclerView emotionRecycle;

  @NonNull
  public final SeekBar seekEmo;

  @NonNull
  public final SeekBar seekSpeed;

  @NonNull
  public final SeekBar seekVolume;

  @NonNull
  public final TextView tvVoiceEmo;

  @NonNull
  public final TextView tvVoiceSpeed;

  @NonNull
  public final TextView tvVoiceVolume;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null before calling here.
   */
  private FragmentCollectionCustomTwoBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeTextView btnReset, @NonNull RecyclerView collectionRecycle,
      @NonNull ShapeRecyclerView emotionRecycle, @NonNull SeekBar seekEmo,
      @NonNull SeekBar seekSpeed, @NonNull SeekBar seekVolume, @NonNull TextView tvVoiceEmo,
      @NonNull TextView tvVoiceSpeed, @NonNull TextView tvVoiceVolume) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.collectionRecycle = collectionRecycle;
    this.emotionRecycle = emotionRecycle;
    this.seekEmo = seekEmo;
    this.seekSpeed = seekSpeed;
    this.seekVolume = seekVolume;
    this.tvVoiceEmo = tvVoiceEmo;
    this.tvVoiceSpeed = tvVoiceSpeed;
    this.tvVoiceVolume = tvVoiceVolume;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionCustomTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached;
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionCustomTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false so the returned view is this layout's root rather than the parent, which is what bind
    // must receive. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_collection_custom_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionCustomTwoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // Children are checked in this order, so only the first missing one is reported. For example,
    // if seek_speed is absent, btn_reset through seek_emo pass, id still holds R.id.seek_speed at
    // the break, and the last three checks never run.
    missingId: {
      id = R.id.btn_reset;
      ShapeTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.collection_recycle;
      RecyclerView collectionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecycle == null) {
        break missingId;
      }

      id = R.id.emotion_recycle;
      ShapeRecyclerView emotionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (emotionRecycle == null) {
        break missingId;
      }

      id = R.id.seek_emo;
      SeekBar seekEmo = ViewBindings.findChildViewById(rootView, id);
      if (seekEmo == null) {
        break missingId;
      }

      id = R.id.seek_speed;
      SeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.seek_volume;
      SeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.tv_voice_emo;
      TextView tvVoiceEmo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceEmo == null) {
        break missingId;
      }

      id = R.id.tv_voice_speed;
      TextView tvVoiceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSpeed == null) {
        break missingId;
      }

      id = R.id.tv_voice_volume;
      TextView tvVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVolume == null) {
        break missingId;
      }

      // The cast is reached only after all nine children are found; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new FragmentCollectionCustomTwoBinding((NestedScrollView) rootView, btnReset,
          collectionRecycle, emotionRecycle, seekEmo, seekSpeed, seekVolume, tvVoiceEmo,
          tvVoiceSpeed, tvVoiceVolume);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/seek_speed rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
