/*
 * Binds the fragment_collection_custom_one layout, whose root is a NestedScrollView, to fifteen
 * typed child fields: RecyclerView lists, ShapeButton buttons from the com.hjq.shape library,
 * image buttons, titles and container layouts. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. As a result every instance has all fifteen fields
 * non-null, and they never change afterwards. A layout missing any of these ids fails when bind
 * runs, not when a field is first used.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeButton;
import com.calvotix.vip.R;

public final class FragmentCollectionCustomOneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView, so the layout's top-level
   * element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as ShapeRecyclerView rather than RecyclerView. bind casts the generic result of
   * findChildViewById on assignment, so if the layout puts a plain RecyclerView under this id,
   * bind throws ClassCastException instead of reporting a missing view. The same holds for
   * collectionRecycle and the four ShapeButton fields.
   */
  @NonNull
  public final ShapeRecyclerView backgroundRecycle;

  @NonNull
  public final ShapeButton btnNoSatisfied;

  @NonNull
  public final ShapeButton btnSatisfied;

  @NonNull
  public final ShapeButton btnSeniorNoSatisfied;

  @NonNull
  public final ShapeButton btnSeniorSatisfied;

  @NonNull
  public final ImageView btnToCollectionOne;

  @NonNull
  public final ImageView btnToCollectionTwo;

  @NonNull
  public final ShapeRecyclerView collectionRecycle;

  /**
   * seniorRecycle and voiceRecycle are plain RecyclerView, so any RecyclerView subclass in the
   * layout satisfies them.
   */
  @NonNull
  public final RecyclerView seniorRecycle;

  @NonNull
  public final TextView tvSeniorVoiceTitle;

  @NonNull
  public final TextView tvVoiceTitle;

  @NonNull
  public final LinearLayout viewCollection;

  @NonNull
  public final RelativeLayout viewSeniorVoice;

  @NonNull
  public final RelativeLayout viewVoice;

  @NonNull
  public final RecyclerView voiceRecycle;

  /**
   * Private: instances come only from bind, after each argument has been checked to be non-null.
   */
  private FragmentCollectionCustomOneBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeRecyclerView backgroundRecycle, @NonNull ShapeButton btnNoSatisfied,
      @NonNull ShapeButton btnSatisfied, @NonNull ShapeButton btnSeniorNoSatisfied,
      @NonNull ShapeButton btnSeniorSatisfied, @NonNull ImageView btnToCollectionOne,
      @NonNull ImageView btnToCollectionTwo, @NonNull ShapeRecyclerView collectionRecycle,
      @NonNull RecyclerView seniorRecycle, @NonNull TextView tvSeniorVoiceTitle,
      @NonNull TextView tvVoiceTitle, @NonNull LinearLayout viewCollection,
      @NonNull RelativeLayout viewSeniorVoice, @NonNull RelativeLayout viewVoice,
      @NonNull RecyclerView voiceRecycle) {
    this.rootView = rootView;
    this.backgroundRecycle = backgroundRecycle;
    this.btnNoSatisfied = btnNoSatisfied;
    this.btnSatisfied = btnSatisfied;
    this.btnSeniorNoSatisfied = btnSeniorNoSatisfied;
    this.btnSeniorSatisfied = btnSeniorSatisfied;
    this.btnToCollectionOne = btnToCollectionOne;
    this.btnToCollectionTwo = btnToCollectionTwo;
    this.collectionRecycle = collectionRecycle;
    this.seniorRecycle = seniorRecycle;
    this.tvSeniorVoiceTitle = tvSeniorVoiceTitle;
    this.tvVoiceTitle = tvVoiceTitle;
    this.viewCollection = viewCollection;
    this.viewSeniorVoice = viewSeniorVoice;
    this.viewVoice = viewVoice;
    this.voiceRecycle = voiceRecycle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionCustomOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionCustomOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false no matter what, and the root is added by hand below. With a parent
    // supplied, the root still receives layout params from that parent. A true attachToParent with
    // a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_collection_custom_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionCustomOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the fifteen lookups sets id before searching, so when one returns null the break
    // leaves id naming exactly that view. The order follows the field names alphabetically. For
    // example, if both btn_satisfied and view_voice are missing, the message names btn_satisfied.
    missingId: {
      id = R.id.background_recycle;
      ShapeRecyclerView backgroundRecycle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRecycle == null) {
        break missingId;
      }

      id = R.id.btn_no_satisfied;
      ShapeButton btnNoSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (btnNoSatisfied == null) {
        break missingId;
      }

      id = R.id.btn_satisfied;
      ShapeButton btnSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (btnSatisfied == null) {
        break missingId;
      }

      id = R.id.btn_senior_no_satisfied;
      ShapeButton btnSeniorNoSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (btnSeniorNoSatisfied == null) {
        break missingId;
      }

      id = R.id.btn_senior_satisfied;
      ShapeButton btnSeniorSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (btnSeniorSatisfied == null) {
        break missingId;
      }

      id = R.id.btn_to_collection_one;
      ImageView btnToCollectionOne = ViewBindings.findChildViewById(rootView, id);
      if (btnToCollectionOne == null) {
        break missingId;
      }

      id = R.id.btn_to_collection_two;
      ImageView btnToCollectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnToCollectionTwo == null) {
        break missingId;
      }

      id = R.id.collection_recycle;
      ShapeRecyclerView collectionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecycle == null) {
        break missingId;
      }

      id = R.id.senior_recycle;
      RecyclerView seniorRecycle = ViewBindings.findChildViewById(rootView, id);
      if (seniorRecycle == null) {
        break missingId;
      }

      id = R.id.tv_senior_voice_title;
      TextView tvSeniorVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorVoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.view_collection;
      LinearLayout viewCollection = ViewBindings.findChildViewById(rootView, id);
      if (viewCollection == null) {
        break missingId;
      }

      id = R.id.view_senior_voice;
      RelativeLayout viewSeniorVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewSeniorVoice == null) {
        break missingId;
      }

      id = R.id.view_voice;
      RelativeLayout viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      id = R.id.voice_recycle;
      RecyclerView voiceRecycle = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecycle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to NestedScrollView is the last check,
      // so a wrong root type passes all id checks and then fails with ClassCastException.
      return new FragmentCollectionCustomOneBinding((NestedScrollView) rootView, backgroundRecycle,
          btnNoSatisfied, btnSatisfied, btnSeniorNoSatisfied, btnSeniorSatisfied,
          btnToCollectionOne, btnToCollectionTwo, collectionRecycle, seniorRecycle,
          tvSeniorVoiceTitle, tvVoiceTitle, viewCollection, viewSeniorVoice, viewVoice,
          voiceRecycle);
    }
    // Converts the int id to its full resource name for the message. The resulting
    // NullPointerException propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
