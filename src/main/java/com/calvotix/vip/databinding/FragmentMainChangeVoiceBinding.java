/*
 * Collects typed references to seventeen views inside the fragment_main_change_voice layout, under
 * a RelativeLayout root, so callers can reach them without repeated searches. Both inflate
 * overloads create the tree, optionally add it to a parent, and delegate to bind. bind looks each
 * ID up in a fixed order and stops at the first one that is absent. Only when every lookup
 * succeeds does bind call the private constructor. Otherwise no binding is created and an
 * exception names the ID that was missing.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.view.DynamicImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calvotix.vip.R;
import com.calvotix.vip.app.danMu.ui.BarrageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainChangeVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BarrageView barrage;

  @NonNull
  public final DynamicImageView btnGift;

  @NonNull
  public final ImageView btnToFile;

  @NonNull
  public final ShapeTextView btnToHelp;

  @NonNull
  public final ImageView btnToMyVoice;

  @NonNull
  public final ImageView btnToText;

  @NonNull
  public final ImageView btnToVoice;

  @NonNull
  public final ImageView checkFloat;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final RelativeLayout viewClose;

  /**
   * Called only from bind after every lookup has returned non-null, so each final field is
   * assigned once and holds a view from the same inflated tree.
   */
  private FragmentMainChangeVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BarrageView barrage,
      @NonNull DynamicImageView btnGift, @NonNull ImageView btnToFile,
      @NonNull ShapeTextView btnToHelp, @NonNull ImageView btnToMyVoice,
      @NonNull ImageView btnToText, @NonNull ImageView btnToVoice, @NonNull ImageView checkFloat,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivClose,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvFloat, @NonNull RelativeLayout viewClose) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrage = barrage;
    this.btnGift = btnGift;
    this.btnToFile = btnToFile;
    this.btnToHelp = btnToHelp;
    this.btnToMyVoice = btnToMyVoice;
    this.btnToText = btnToText;
    this.btnToVoice = btnToVoice;
    this.checkFloat = checkFloat;
    this.coordinator = coordinator;
    this.ivClose = ivClose;
    this.magicIndicator = magicIndicator;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvFloat = tvFloat;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainChangeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainChangeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the root's layout parameters come from it
    // without attaching. Attaching is left to the explicit addView step.
    View root = inflater.inflate(R.layout.fragment_main_change_voice, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly. The one-argument inflate passes null and false, leaving the root detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainChangeVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it searched
    // for, and the code after the block turns that into the error message. Reaching the return
    // inside means all seventeen views were found.
    missingId: {
      // Lookups run in the order written, which is alphabetical by ID, and the first null ends the
      // search. For example, with both btn_gift and tv_float absent, only btn_gift is reported.
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to the declared type here. A view with this ID but a different class raises
      // ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrage;
      BarrageView barrage = ViewBindings.findChildViewById(rootView, id);
      if (barrage == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      DynamicImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_to_file;
      ImageView btnToFile = ViewBindings.findChildViewById(rootView, id);
      if (btnToFile == null) {
        break missingId;
      }

      id = R.id.btn_to_help;
      ShapeTextView btnToHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnToHelp == null) {
        break missingId;
      }

      id = R.id.btn_to_my_voice;
      ImageView btnToMyVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnToMyVoice == null) {
        break missingId;
      }

      id = R.id.btn_to_text;
      ImageView btnToText = ViewBindings.findChildViewById(rootView, id);
      if (btnToText == null) {
        break missingId;
      }

      id = R.id.btn_to_voice;
      ImageView btnToVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnToVoice == null) {
        break missingId;
      }

      id = R.id.check_float;
      ImageView checkFloat = ViewBindings.findChildViewById(rootView, id);
      if (checkFloat == null) {
        break missingId;
      }

      // Nesting in the layout does not matter here: this container and every other ID are searched
      // for from rootView, through all levels below it.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      // view_close is the last check. Getting past it means every argument passed to the
      // constructor below is non-null.
      id = R.id.view_close;
      RelativeLayout viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of another
      // class raises ClassCastException instead of the missing-view error.
      return new FragmentMainChangeVoiceBinding((RelativeLayout) rootView, appBarLayout, barrage,
          btnGift, btnToFile, btnToHelp, btnToMyVoice, btnToText, btnToVoice, checkFloat,
          coordinator, ivClose, magicIndicator, recyclerview, smartRefreshLayout, titleBar,
          tvFloat, viewClose);
    }
    // getResourceName turns the stored int into its package:type/entry name for the message. It
    // runs only on this failure path, so successful binds do no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
