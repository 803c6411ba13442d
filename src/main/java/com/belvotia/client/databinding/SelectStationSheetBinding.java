/*
 * Binds the select_station_sheet layout, a CardView holding a confirm button and a RecyclerView.
 * inflate creates the tree and hands it to bind. bind resolves both children in order and throws
 * on the first one missing. No adapter or layout manager is set on the list.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class SelectStationSheetBinding implements ViewBinding {
  /**
   * Cast from the bound view and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirmStation;

  /**
   * Only found here. Whoever uses the binding must configure this list before it shows anything.
   */
  @NonNull
  public final RecyclerView rvStationsSheet;

  private SelectStationSheetBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnConfirmStation, @NonNull RecyclerView rvStationsSheet) {
    this.rootView = rootView;
    this.btnConfirmStation = btnConfirmStation;
    this.rvStationsSheet = rvStationsSheet;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given, but it is not attached by the
    // inflater.
    View root = inflater.inflate(R.layout.select_station_sheet, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStationSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The button is checked first, so when both ids are absent the message names
    // btnConfirmStation.
    missingId: {
      id = R.id.btnConfirmStation;
      AppCompatButton btnConfirmStation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmStation == null) {
        break missingId;
      }

      id = R.id.rvStationsSheet;
      RecyclerView rvStationsSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvStationsSheet == null) {
        break missingId;
      }

      return new SelectStationSheetBinding((CardView) rootView, btnConfirmStation, rvStationsSheet);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
