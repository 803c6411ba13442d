/*
 * Gathers the views of the activity_room_reservation_summary layout under a RelativeLayout root:
 * an included app bar with its own binding, a button, a check box, an edit text, a
 * LinearLayoutCompat, a SpinKitView and three text views. inflate builds the tree and passes its
 * root to bind, which finds each child by id in a fixed order. The binding is built only if every
 * child is present; otherwise bind throws on the first missing id, naming it by resource name.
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

public final class ActivityRoomReservationSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnConfirmReserveOrder;

  @NonNull
  public final AppCompatCheckBox cbContinueToRequestCar;

  /**
   * Refers to the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatEditText etNotesConfirmRoomRent;

  @NonNull
  public final LinearLayoutCompat layoutSelectPaymentType;

  @NonNull
  public final SpinKitView spinKitFinishRoomRent;

  @NonNull
  public final AppCompatTextView tvPeriodDays;

  @NonNull
  public final AppCompatTextView tvSelectedPayementType;

  @NonNull
  public final AppCompatTextView tvTotalCost;

  private ActivityRoomReservationSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnConfirmReserveOrder,
      @NonNull AppCompatCheckBox cbContinueToRequestCar, @NonNull RelativeLayout container,
      @NonNull AppCompatEditText etNotesConfirmRoomRent,
      @NonNull LinearLayoutCompat layoutSelectPaymentType,
      @NonNull SpinKitView spinKitFinishRoomRent, @NonNull AppCompatTextView tvPeriodDays,
      @NonNull AppCompatTextView tvSelectedPayementType, @NonNull AppCompatTextView tvTotalCost) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnConfirmReserveOrder = btnConfirmReserveOrder;
    this.cbContinueToRequestCar = cbContinueToRequestCar;
    this.container = container;
    this.etNotesConfirmRoomRent = etNotesConfirmRoomRent;
    this.layoutSelectPaymentType = layoutSelectPaymentType;
    this.spinKitFinishRoomRent = spinKitFinishRoomRent;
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
  public static ActivityRoomReservationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root has no layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomReservationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the root is added below
    // with addView instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_room_reservation_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomReservationSummaryBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to the error below.
    int id;
    missingId: {
      // The app bar is looked up as a plain View and then wrapped by its own binding. If it is
      // absent, the else branch records R.id.barLayout and no later lookup runs.
      View barLayout = ViewBindings.findChildViewById(rootView, R.id.barLayout);
      if (barLayout != null) {
        AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);
        AppCompatButton btnConfirmReserveOrder = ViewBindings.findChildViewById(rootView, R.id.btn_confirm_reserve_order);
        if (btnConfirmReserveOrder == null) {
          id = R.id.btn_confirm_reserve_order;
          break missingId;
        }

        // A view found under this id but of a different class fails with a ClassCastException at
        // this assignment, because findChildViewById returns its result cast to the caller's type.
        AppCompatCheckBox cbContinueToRequestCar = ViewBindings.findChildViewById(rootView, R.id.cb_continue_to_request_car);
        if (cbContinueToRequestCar == null) {
          id = R.id.cb_continue_to_request_car;
          break missingId;
        }

        // Taken from the root by cast, because findChildViewById searches only descendants. It
        // needs no null check.
        RelativeLayout container = (RelativeLayout) rootView;

        AppCompatEditText etNotesConfirmRoomRent = ViewBindings.findChildViewById(rootView, R.id.et_notes_confirm_room_rent);
        if (etNotesConfirmRoomRent == null) {
          id = R.id.et_notes_confirm_room_rent;
          break missingId;
        }

        LinearLayoutCompat layoutSelectPaymentType = ViewBindings.findChildViewById(rootView, R.id.layout_select_payment_type);
        if (layoutSelectPaymentType == null) {
          id = R.id.layout_select_payment_type;
          break missingId;
        }

        SpinKitView spinKitFinishRoomRent = ViewBindings.findChildViewById(rootView, R.id.spin_kit_finish_room_rent);
        if (spinKitFinishRoomRent == null) {
          id = R.id.spin_kit_finish_room_rent;
          break missingId;
        }

        AppCompatTextView tvPeriodDays = ViewBindings.findChildViewById(rootView, R.id.tv_period_days);
        if (tvPeriodDays == null) {
          id = R.id.tv_period_days;
          break missingId;
        }

        AppCompatTextView tvSelectedPayementType = ViewBindings.findChildViewById(rootView, R.id.tv_selected_payement_type);
        if (tvSelectedPayementType == null) {
          id = R.id.tv_selected_payement_type;
          break missingId;
        }

        AppCompatTextView tvTotalCost = ViewBindings.findChildViewById(rootView, R.id.tv_total_cost);
        if (tvTotalCost == null) {
          id = R.id.tv_total_cost;
          break missingId;
        }

        // Reached only when the app bar and all eight other lookups succeeded. container is passed
        // alongside the same root, cast again for rootView.
        return new ActivityRoomReservationSummaryBinding((RelativeLayout) rootView, binding_barLayout,
            btnConfirmReserveOrder, cbContinueToRequestCar, container, etNotesConfirmRoomRent,
            layoutSelectPaymentType, spinKitFinishRoomRent, tvPeriodDays, tvSelectedPayementType,
            tvTotalCost);
      }
      else {
        id = R.id.barLayout;
      }
    }
    // Example: with btn_confirm_reserve_order absent, id holds R.id.btn_confirm_reserve_order, and
    // the NullPointerException message ends in a name of the form
    // package:id/btn_confirm_reserve_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
