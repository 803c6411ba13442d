/*
 * Holds typed references to the views of the scooter rent order summary screen: the app bar,
 * confirm button, checkbox, notes field, payment type row, loading spinner, and the period,
 * payment and total cost text views. Callers get an instance from one of the inflate methods,
 * which build the tree from activity_scooter_rent_order_summary and pass its root to bind, or they
 * call bind directly on a tree inflated elsewhere. bind looks up each required child in a fixed
 * order. It then either returns a fully populated instance or throws an exception naming the first
 * id it could not find. The fields never change after construction, so one instance serves for as
 * long as its views exist.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvotia.client.R;

public final class ActivityScooterRentOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built by passing the app bar view found by id to that class's own bind, rather
   * than being stored as a plain View.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnConfirmScooterReserveOrder;

  @NonNull
  public final AppCompatCheckBox cbContinueToRequestCar;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so container and
   * getRoot() reach one layout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatEditText etNotesConfirmScooterRent;

  @NonNull
  public final LinearLayoutCompat layoutPaymentType;

  @NonNull
  public final SpinKitView spinKitFinishBikeRent;

  @NonNull
  public final AppCompatTextView tvPeriodDays;

  @NonNull
  public final AppCompatTextView tvSelectedPayementType;

  @NonNull
  public final AppCompatTextView tvTotalCost;

  /**
   * Only bind calls this constructor, and only after every looked-up view has passed its null
   * check, which is what lets each field carry NonNull.
   */
  private ActivityScooterRentOrderSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnConfirmScooterReserveOrder,
      @NonNull AppCompatCheckBox cbContinueToRequestCar, @NonNull RelativeLayout container,
      @NonNull AppCompatEditText etNotesConfirmScooterRent,
      @NonNull LinearLayoutCompat layoutPaymentType, @NonNull SpinKitView spinKitFinishBikeRent,
      @NonNull AppCompatTextView tvPeriodDays, @NonNull AppCompatTextView tvSelectedPayementType,
      @NonNull AppCompatTextView tvTotalCost) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnConfirmScooterReserveOrder = btnConfirmScooterReserveOrder;
    this.cbContinueToRequestCar = cbContinueToRequestCar;
    this.container = container;
    this.etNotesConfirmScooterRent = etNotesConfirmScooterRent;
    this.layoutPaymentType = layoutPaymentType;
    this.spinKitFinishBikeRent = spinKitFinishBikeRent;
    this.tvPeriodDays = tvPeriodDays;
    this.tvSelectedPayementType = tvSelectedPayementType;
    this.tvTotalCost = tvTotalCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScooterRentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScooterRentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters for
    // the root; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_scooter_rent_order_summary, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScooterRentOrderSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the error path after this block, with id still holding
    // the resource id that failed; reaching the return inside means every view was found.
    missingId: {
      id = R.id.barLayout;
      // findChildViewById searches beneath rootView and returns null instead of throwing when
      // nothing has this id, which is what triggers each break.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnConfirmScooterReserveOrder;
      AppCompatButton btnConfirmScooterReserveOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmScooterReserveOrder == null) {
        break missingId;
      }

      id = R.id.cbContinueToRequestCar;
      AppCompatCheckBox cbContinueToRequestCar = ViewBindings.findChildViewById(rootView, id);
      if (cbContinueToRequestCar == null) {
        break missingId;
      }

      // No lookup, null check or id update happens for the root; a root that is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.etNotesConfirmScooterRent;
      AppCompatEditText etNotesConfirmScooterRent = ViewBindings.findChildViewById(rootView, id);
      if (etNotesConfirmScooterRent == null) {
        break missingId;
      }

      id = R.id.layoutPaymentType;
      LinearLayoutCompat layoutPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentType == null) {
        break missingId;
      }

      id = R.id.spinKitFinishBikeRent;
      SpinKitView spinKitFinishBikeRent = ViewBindings.findChildViewById(rootView, id);
      if (spinKitFinishBikeRent == null) {
        break missingId;
      }

      id = R.id.tvPeriodDays;
      AppCompatTextView tvPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDays == null) {
        break missingId;
      }

      id = R.id.tvSelectedPayementType;
      AppCompatTextView tvSelectedPayementType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPayementType == null) {
        break missingId;
      }

      id = R.id.tvTotalCost;
      AppCompatTextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so it and container are the same instance.
      return new ActivityScooterRentOrderSummaryBinding((RelativeLayout) rootView, binding_barLayout,
          btnConfirmScooterReserveOrder, cbContinueToRequestCar, container,
          etNotesConfirmScooterRent, layoutPaymentType, spinKitFinishBikeRent, tvPeriodDays,
          tvSelectedPayementType, tvTotalCost);
    }
    // Example: if the layout lacks tvTotalCost, the eight earlier lookups succeed, id ends as
    // R.id.tvTotalCost, and getResourceName gives a package:id/name string ending in
    // id/tvTotalCost. Because the checks run in field order, only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
