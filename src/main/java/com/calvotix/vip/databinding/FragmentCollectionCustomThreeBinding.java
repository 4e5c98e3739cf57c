/*
 * Binds the fragment_collection_custom_three layout, whose root is a ScrollView, to 33 typed child
 * views. Most form six parallel rows suffixed one through six, each with a LinearLayout container,
 * a SeekBar, a name TextView and a value TextView. The rest are play, add and reset controls, a
 * CheckBox and two RecyclerView lists. inflate builds the view tree and passes its root to bind,
 * which resolves all 33 ids in one pass. bind then either returns a fully populated instance or
 * throws naming the first absent id. The fields are final and public, so callers reach views
 * directly but cannot replace them.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

public final class FragmentCollectionCustomThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind was given, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btnAdd and btnReset are ShapeTextView from the com.hjq.shape library, so the layout must use
   * that class or a subclass for those ids. A plain TextView there makes bind throw
   * ClassCastException on assignment instead of reporting a missing id.
   */
  @NonNull
  public final ShapeTextView btnAdd;

  /**
   * btnPlay is typed as a ShapeLinearLayout container, not as a button class. ivPlay is resolved
   * separately by its own id from the root.
   */
  @NonNull
  public final ShapeLinearLayout btnPlay;

  @NonNull
  public final ShapeTextView btnReset;

  @NonNull
  public final CheckBox checkSuperposition;

  @NonNull
  public final RecyclerView customRecycle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linearCustom;

  /**
   * linearSeek is a ShapeLinearLayout, unlike the six per-row containers below, which are plain
   * LinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout linearSeek;

  /**
   * The six rows are declared in alphabetical order of their suffix words (five, four, one, six,
   * three, two), not numeric order. The SeekBar, name and value fields below follow the same
   * order, as do the lookups in bind.
   */
  @NonNull
  public final LinearLayout linearSeekFive;

  @NonNull
  public final LinearLayout linearSeekFour;

  @NonNull
  public final LinearLayout linearSeekOne;

  @NonNull
  public final LinearLayout linearSeekSix;

  @NonNull
  public final LinearLayout linearSeekThree;

  @NonNull
  public final LinearLayout linearSeekTwo;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Each SeekBar has name and value TextViews with the same suffix. Nothing in this class links
   * them, so keeping a value label in step with its bar is left to the caller.
   */
  @NonNull
  public final SeekBar seekFive;

  @NonNull
  public final SeekBar seekFour;

  @NonNull
  public final SeekBar seekOne;

  @NonNull
  public final SeekBar seekSix;

  @NonNull
  public final SeekBar seekThree;

  @NonNull
  public final SeekBar seekTwo;

  @NonNull
  public final TextView tvSeekNameFive;

  @NonNull
  public final TextView tvSeekNameFour;

  @NonNull
  public final TextView tvSeekNameOne;

  @NonNull
  public final TextView tvSeekNameSix;

  @NonNull
  public final TextView tvSeekNameThree;

  @NonNull
  public final TextView tvSeekNameTwo;

  @NonNull
  public final TextView tvSeekValueFive;

  @NonNull
  public final TextView tvSeekValueFour;

  @NonNull
  public final TextView tvSeekValueOne;

  @NonNull
  public final TextView tvSeekValueSix;

  @NonNull
  public final TextView tvSeekValueThree;

  @NonNull
  public final TextView tvSeekValueTwo;

  /**
   * Private constructor taking 34 parameters, the root first and then the fields in alphabetical
   * order. Only bind calls it. Adding a view therefore means updating the field, this signature,
   * the assignments and the lookup in bind together.
   */
  private FragmentCollectionCustomThreeBinding(@NonNull ScrollView rootView,
      @NonNull ShapeTextView btnAdd, @NonNull ShapeLinearLayout btnPlay,
      @NonNull ShapeTextView btnReset, @NonNull CheckBox checkSuperposition,
      @NonNull RecyclerView customRecycle, @NonNull ImageView ivPlay,
      @NonNull LinearLayout linearCustom, @NonNull ShapeLinearLayout linearSeek,
      @NonNull LinearLayout linearSeekFive, @NonNull LinearLayout linearSeekFour,
      @NonNull LinearLayout linearSeekOne, @NonNull LinearLayout linearSeekSix,
      @NonNull LinearLayout linearSeekThree, @NonNull LinearLayout linearSeekTwo,
      @NonNull RecyclerView recycler, @NonNull SeekBar seekFive, @NonNull SeekBar seekFour,
      @NonNull SeekBar seekOne, @NonNull SeekBar seekSix, @NonNull SeekBar seekThree,
      @NonNull SeekBar seekTwo, @NonNull TextView tvSeekNameFive, @NonNull TextView tvSeekNameFour,
      @NonNull TextView tvSeekNameOne, @NonNull TextView tvSeekNameSix,
      @NonNull TextView tvSeekNameThree, @NonNull TextView tvSeekNameTwo,
      @NonNull TextView tvSeekValueFive, @NonNull TextView tvSeekValueFour,
      @NonNull TextView tvSeekValueOne, @NonNull TextView tvSeekValueSix,
      @NonNull TextView tvSeekValueThree, @NonNull TextView tvSeekValueTwo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnPlay = btnPlay;
    this.btnReset = btnReset;
    this.checkSuperposition = checkSuperposition;
    this.customRecycle = customRecycle;
    this.ivPlay = ivPlay;
    this.linearCustom = linearCustom;
    this.linearSeek = linearSeek;
    this.linearSeekFive = linearSeekFive;
    this.linearSeekFour = linearSeekFour;
    this.linearSeekOne = linearSeekOne;
    this.linearSeekSix = linearSeekSix;
    this.linearSeekThree = linearSeekThree;
    this.linearSeekTwo = linearSeekTwo;
    this.recycler = recycler;
    this.seekFive = seekFive;
    this.seekFour = seekFour;
    this.seekOne = seekOne;
    this.seekSix = seekSix;
    this.seekThree = seekThree;
    this.seekTwo = seekTwo;
    this.tvSeekNameFive = tvSeekNameFive;
    this.tvSeekNameFour = tvSeekNameFour;
    this.tvSeekNameOne = tvSeekNameOne;
    this.tvSeekNameSix = tvSeekNameSix;
    this.tvSeekNameThree = tvSeekNameThree;
    this.tvSeekNameTwo = tvSeekNameTwo;
    this.tvSeekValueFive = tvSeekValueFive;
    this.tvSeekValueFour = tvSeekValueFour;
    this.tvSeekValueOne = tvSeekValueOne;
    this.tvSeekValueSix = tvSeekValueSix;
    this.tvSeekValueThree = tvSeekValueThree;
    this.tvSeekValueTwo = tvSeekValueTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionCustomThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach. The root is built without container
    // layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionCustomThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params,
    // and the addView below does the attach. That attach needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection_custom_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionCustomThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds the first id whose view was
    // not found. Lookups run in field-name order. For example, with seek_one and seek_five both
    // missing, the error names seek_five, because five sorts first.
    missingId: {
      id = R.id.btn_add;
      ShapeTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ShapeLinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ShapeTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.check_superposition;
      CheckBox checkSuperposition = ViewBindings.findChildViewById(rootView, id);
      if (checkSuperposition == null) {
        break missingId;
      }

      id = R.id.custom_recycle;
      RecyclerView customRecycle = ViewBindings.findChildViewById(rootView, id);
      if (customRecycle == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.linear_custom;
      LinearLayout linearCustom = ViewBindings.findChildViewById(rootView, id);
      if (linearCustom == null) {
        break missingId;
      }

      id = R.id.linear_seek;
      ShapeLinearLayout linearSeek = ViewBindings.findChildViewById(rootView, id);
      if (linearSeek == null) {
        break missingId;
      }

      id = R.id.linear_seek_five;
      LinearLayout linearSeekFive = ViewBindings.findChildViewById(rootView, id);
      if (linearSeekFive == null) {
        break missingId;
      }

      id = R.id.linear_seek_four;
      LinearLayout linearSeekFour = ViewBindings.findChildViewById(rootView, id);
      if (linearSeekFour == null) {
        break missingId;
      }

      id = R.id.linear_seek_one;
      LinearLayout linearSeekOne = ViewBindings.findChildViewById(rootView, id);
      if (linearSeekOne == null) {
        break missingId;
      }

      id = R.id.linear_seek_six;
      LinearLayout linearSeekSix = ViewBindings.findChildViewById(rootView, id);
      if (linearSeekSix == null) {
        break missingId;
      }

      id = R.id.linear_seek_three;
      LinearLayout linearSeekThree = ViewBindings.findChildViewById(rootView, id);
      if (linearSeekThree == null) {
        break missingId;
      }

      id = R.id.linear_seek_two;
      LinearLayout linearSeekTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearSeekTwo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // From here the SeekBar, name and value groups each repeat the six-suffix order, 18 lookups
      // in all. A missing value TextView is reported only after every SeekBar and name label has
      // been found.
      id = R.id.seek_five;
      SeekBar seekFive = ViewBindings.findChildViewById(rootView, id);
      if (seekFive == null) {
        break missingId;
      }

      id = R.id.seek_four;
      SeekBar seekFour = ViewBindings.findChildViewById(rootView, id);
      if (seekFour == null) {
        break missingId;
      }

      id = R.id.seek_one;
      SeekBar seekOne = ViewBindings.findChildViewById(rootView, id);
      if (seekOne == null) {
        break missingId;
      }

      id = R.id.seek_six;
      SeekBar seekSix = ViewBindings.findChildViewById(rootView, id);
      if (seekSix == null) {
        break missingId;
      }

      id = R.id.seek_three;
      SeekBar seekThree = ViewBindings.findChildViewById(rootView, id);
      if (seekThree == null) {
        break missingId;
      }

      id = R.id.seek_two;
      SeekBar seekTwo = ViewBindings.findChildViewById(rootView, id);
      if (seekTwo == null) {
        break missingId;
      }

      id = R.id.tv_seek_name_five;
      TextView tvSeekNameFive = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekNameFive == null) {
        break missingId;
      }

      id = R.id.tv_seek_name_four;
      TextView tvSeekNameFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekNameFour == null) {
        break missingId;
      }

      id = R.id.tv_seek_name_one;
      TextView tvSeekNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekNameOne == null) {
        break missingId;
      }

      id = R.id.tv_seek_name_six;
      TextView tvSeekNameSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekNameSix == null) {
        break missingId;
      }

      id = R.id.tv_seek_name_three;
      TextView tvSeekNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekNameThree == null) {
        break missingId;
      }

      id = R.id.tv_seek_name_two;
      TextView tvSeekNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_seek_value_five;
      TextView tvSeekValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekValueFive == null) {
        break missingId;
      }

      id = R.id.tv_seek_value_four;
      TextView tvSeekValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekValueFour == null) {
        break missingId;
      }

      id = R.id.tv_seek_value_one;
      TextView tvSeekValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekValueOne == null) {
        break missingId;
      }

      id = R.id.tv_seek_value_six;
      TextView tvSeekValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekValueSix == null) {
        break missingId;
      }

      id = R.id.tv_seek_value_three;
      TextView tvSeekValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekValueThree == null) {
        break missingId;
      }

      id = R.id.tv_seek_value_two;
      TextView tvSeekValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekValueTwo == null) {
        break missingId;
      }

      // Reaching this return means all 33 lookups succeeded. The ScrollView cast happens last, so
      // a layout with the wrong root type passes every id check and then fails with
      // ClassCastException.
      return new FragmentCollectionCustomThreeBinding((ScrollView) rootView, btnAdd, btnPlay,
          btnReset, checkSuperposition, customRecycle, ivPlay, linearCustom, linearSeek,
          linearSeekFive, linearSeekFour, linearSeekOne, linearSeekSix, linearSeekThree,
          linearSeekTwo, recycler, seekFive, seekFour, seekOne, seekSix, seekThree, seekTwo,
          tvSeekNameFive, tvSeekNameFour, tvSeekNameOne, tvSeekNameSix, tvSeekNameThree,
          tvSeekNameTwo, tvSeekValueFive, tvSeekValueFour, tvSeekValueOne, tvSeekValueSix,
          tvSeekValueThree, tvSeekValueTwo);
    }
    // The numeric id becomes a qualified resource name for the message. bind never returns null,
    // so callers get either a complete binding or this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
