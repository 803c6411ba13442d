/*
 * Binds one station_sheet_item layout, a ConstraintLayout tree, to a nested ConstraintLayout, a
 * RadioButton and two text views. inflate builds the tree and always delegates to bind, which
 * resolves all four descendants in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class StationSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root one; the root itself is exposed only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout containerItem;

  /**
   * A platform RadioButton rather than an AppCompat widget like the text views, so the view under
   * rbStation must be a RadioButton or a subclass.
   */
  @NonNull
  public final RadioButton rbStation;

  @NonNull
  public final AppCompatTextView tvStationLocation;

  @NonNull
  public final AppCompatTextView tvStationName;

  private StationSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull RadioButton rbStation,
      @NonNull AppCompatTextView tvStationLocation, @NonNull AppCompatTextView tvStationName) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.rbStation = rbStation;
    this.tvStationLocation = tvStationLocation;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root comes back detached but with layout
   * parameters for that parent. With true, addView attaches it and parent must be non-null.
   */
  @NonNull
  public static StationSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.station_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerItem;
      ConstraintLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.rbStation;
      RadioButton rbStation = ViewBindings.findChildViewById(rootView, id);
      if (rbStation == null) {
        break missingId;
      }

      id = R.id.tvStationLocation;
      AppCompatTextView tvStationLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStationLocation == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      AppCompatTextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new StationSheetItemBinding((ConstraintLayout) rootView, containerItem, rbStation,
          tvStationLocation, tvStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
