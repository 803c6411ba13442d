/*
 * Binds the date selection screen: a RelativeLayout root with an app bar, entry and exit date rows
 * with their text views, a confirm button and a SpinKitView loading indicator. Instances come only
 * from bind, called either directly on an existing tree or through inflate, which first builds
 * activity_select_date. bind resolves the views in a fixed order and throws for the first one it
 * cannot find, so any returned instance has every field set.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvotia.client.R;

public final class ActivitySelectDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wrapper binding for the included app bar, created from the found view rather than kept as a
   * View.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnConfirmDate;

  /**
   * Points at the root itself, the same instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout layoutEntryDate;

  @NonNull
  public final RelativeLayout layoutExitDate;

  @NonNull
  public final SpinKitView spinKitFinishRoomCalcPeriod;

  @NonNull
  public final AppCompatTextView tvEntryDate;

  @NonNull
  public final AppCompatTextView tvExitDate;

  /**
   * Reachable only from bind, which null-checks each looked-up argument first.
   */
  private ActivitySelectDateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnConfirmDate, @NonNull RelativeLayout container,
      @NonNull RelativeLayout layoutEntryDate, @NonNull RelativeLayout layoutExitDate,
      @NonNull SpinKitView spinKitFinishRoomCalcPeriod, @NonNull AppCompatTextView tvEntryDate,
      @NonNull AppCompatTextView tvExitDate) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnConfirmDate = btnConfirmDate;
    this.container = container;
    this.layoutEntryDate = layoutEntryDate;
    this.layoutExitDate = layoutExitDate;
    this.spinKitFinishRoomCalcPeriod = spinKitFinishRoomCalcPeriod;
    this.tvEntryDate = tvEntryDate;
    this.tvExitDate = tvExitDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to supply layout parameters, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent is only consulted for layout parameters; the
    // explicit addView below is the only step that attaches.
    View root = inflater.inflate(R.layout.activity_select_date, parent, false);
    // Passing attachToParent as true with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the id of the view that failed.
    missingId: {
      id = R.id.barLayout;
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // Runs only once barLayout is known to be non-null, so the nested bind receives an existing
      // view.
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnConfirmDate;
      AppCompatButton btnConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDate == null) {
        break missingId;
      }

      // The root is cast without a null test or an id update; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.layoutEntryDate;
      RelativeLayout layoutEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntryDate == null) {
        break missingId;
      }

      id = R.id.layoutExitDate;
      RelativeLayout layoutExitDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitDate == null) {
        break missingId;
      }

      id = R.id.spinKitFinishRoomCalcPeriod;
      SpinKitView spinKitFinishRoomCalcPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinKitFinishRoomCalcPeriod == null) {
        break missingId;
      }

      id = R.id.tvEntryDate;
      AppCompatTextView tvEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryDate == null) {
        break missingId;
      }

      id = R.id.tvExitDate;
      AppCompatTextView tvExitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExitDate == null) {
        break missingId;
      }

      // Reaching this return means all seven looked-up views were found.
      return new ActivitySelectDateBinding((RelativeLayout) rootView, binding_barLayout,
          btnConfirmDate, container, layoutEntryDate, layoutExitDate, spinKitFinishRoomCalcPeriod,
          tvEntryDate, tvExitDate);
    }
    // getResourceName turns the stored int back into a readable name; for example, a missing
    // tvExitDate, the last one checked, yields a name ending in id/tvExitDate after the six
    // earlier checks pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
