package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.calvotix.vip.R;

/**
 * A view binding class for the layout file `layout_package_view.xml`.
 * <p>This class holds references to the views declared in the layout XML file.
 */
public final class LayoutPackageViewBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * <p>
   * This is the top-level view of the layout and serves as the entry point
   * for accessing all other views in the hierarchy.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * A TextView component displayed as a `back` button in the layout.
   */
  @NonNull
  public final AppCompatTextView btnBack;

  /**
   * A ShapeTextView used as the change voice button.
   */
  @NonNull
  public final ShapeTextView btnChangeVoice;

  /**
   * A ShapeTextView used as the collected voice button.
   */
  @NonNull
  public final ShapeTextView btnCollectVoice;

  /**
   * A RecyclerView component used to display a scrollable list of voice change items.
   */
  @NonNull
  public final RecyclerView changeRecycle;

  /**
   * RecyclerView used to display the collected items.
   */
  @NonNull
  public final RecyclerView collectionRecycle;

  /**
   * Private; only bind creates instances, after all five views were found.
   */
  private LayoutPackageViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull ShapeTextView btnChangeVoice,
      @NonNull ShapeTextView btnCollectVoice, @NonNull RecyclerView changeRecycle,
      @NonNull RecyclerView collectionRecycle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeVoice = btnChangeVoice;
    this.btnCollectVoice = btnCollectVoice;
    this.changeRecycle = changeRecycle;
    this.collectionRecycle = collectionRecycle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached by the inflater, so the root is
    // returned. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in this order; the back button is reported first when several views are absent.
    missingId: {
      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // These two buttons are typed as ShapeTextView while the back button is AppCompatTextView. A
      // view of another class under either id throws ClassCastException here.
      id = R.id.btn_change_voice;
      ShapeTextView btnChangeVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeVoice == null) {
        break missingId;
      }

      id = R.id.btn_collect_voice;
      ShapeTextView btnCollectVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectVoice == null) {
        break missingId;
      }

      // Both lists share one type, so only their ids tell them apart. Swapping the ids in the
      // layout would swap the lists with no error.
      id = R.id.change_recycle;
      RecyclerView changeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (changeRecycle == null) {
        break missingId;
      }

      id = R.id.collection_recycle;
      RecyclerView collectionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShapeLinearLayout.
      return new LayoutPackageViewBinding((ShapeLinearLayout) rootView, btnBack, btnChangeVoice,
          btnCollectVoice, changeRecycle, collectionRecycle);
    }
    // Gives the id in package:type/entry form, for example "<package>:id/change_recycle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
