/*
 * Provides typed, non-null references to the views of the activity_rooms_rent layout for a
 * room-rental order screen. One of the two static inflate methods or bind is the entry point:
 * inflate creates the view tree from the layout, optionally adds it to a parent, and hands the
 * root to bind. bind finds each required view under the root in a fixed order, binds the included
 * app bar through its own binding, and calls the private constructor only when every lookup
 * succeeded. If a view is missing, bind throws a NullPointerException naming the first missing id
 * instead of returning a partly filled object.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

/**
 * Immutable holder of the screen's views; every public field is final and set once by the
 * constructor, so the references stay tied to the view tree that bind received.
 */
public final class ActivityRoomsRentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as container, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View: the views of the included app bar are reached through
   * this object's own fields.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnCancelOrderRoomsRentalDetails;

  @NonNull
  public final AppCompatButton btnConnectShopRoomRentalDetaills;

  /**
   * The layout root itself, not a child found by id, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout deliveryOrderImageLayout;

  @NonNull
  public final RelativeLayout deliveryOrderLayout;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final RelativeLayout loadingRoomOrderDetails;

  @NonNull
  public final RelativeLayout selectDestLay1;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final LinearLayoutCompat tripLayoutRoomRentOrder;

  @NonNull
  public final AppCompatTextView tvDriverNameRoomRentDetails;

  @NonNull
  public final AppCompatTextView tvEndDestination;

  @NonNull
  public final AppCompatTextView tvEntryDate;

  @NonNull
  public final AppCompatTextView tvExitDate;

  @NonNull
  public final AppCompatTextView tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderName;

  @NonNull
  public final AppCompatTextView tvOrderNom;

  @NonNull
  public final AppCompatTextView tvOrderRoomRentPeriod;

  @NonNull
  public final AppCompatTextView tvOrderStatues;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  @NonNull
  public final AppCompatTextView tvRentSallary;

  @NonNull
  public final AppCompatTextView tvRoomRentOrderDetails;

  @NonNull
  public final AppCompatTextView tvStartDestination;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vieeww;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after all lookups are
   * non-null, which is what makes the NonNull annotations hold.
   */
  private ActivityRoomsRentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnCancelOrderRoomsRentalDetails,
      @NonNull AppCompatButton btnConnectShopRoomRentalDetaills,
      @NonNull ConstraintLayout container, @NonNull LinearLayout deliveryOrderImageLayout,
      @NonNull RelativeLayout deliveryOrderLayout, @NonNull AppCompatImageView icLogo,
      @NonNull RelativeLayout loadingRoomOrderDetails, @NonNull RelativeLayout selectDestLay1,
      @NonNull LinearLayout startLayout, @NonNull LinearLayoutCompat tripLayoutRoomRentOrder,
      @NonNull AppCompatTextView tvDriverNameRoomRentDetails,
      @NonNull AppCompatTextView tvEndDestination, @NonNull AppCompatTextView tvEntryDate,
      @NonNull AppCompatTextView tvExitDate, @NonNull AppCompatTextView tvOrderDate,
      @NonNull AppCompatTextView tvOrderName, @NonNull AppCompatTextView tvOrderNom,
      @NonNull AppCompatTextView tvOrderRoomRentPeriod,
      @NonNull AppCompatTextView tvOrderStatues, @NonNull AppCompatTextView tvPaymentType,
      @NonNull AppCompatTextView tvRentSallary, @NonNull AppCompatTextView tvRoomRentOrderDetails,
      @NonNull AppCompatTextView tvStartDestination, @NonNull AppCompatTextView tvTotalPrice,
      @NonNull View vieeww) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnCancelOrderRoomsRentalDetails = btnCancelOrderRoomsRentalDetails;
    this.btnConnectShopRoomRentalDetaills = btnConnectShopRoomRentalDetaills;
    this.container = container;
    this.deliveryOrderImageLayout = deliveryOrderImageLayout;
    this.deliveryOrderLayout = deliveryOrderLayout;
    this.icLogo = icLogo;
    this.loadingRoomOrderDetails = loadingRoomOrderDetails;
    this.selectDestLay1 = selectDestLay1;
    this.startLayout = startLayout;
    this.tripLayoutRoomRentOrder = tripLayoutRoomRentOrder;
    this.tvDriverNameRoomRentDetails = tvDriverNameRoomRentDetails;
    this.tvEndDestination = tvEndDestination;
    this.tvEntryDate = tvEntryDate;
    this.tvExitDate = tvExitDate;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderName = tvOrderName;
    this.tvOrderNom = tvOrderNom;
    this.tvOrderRoomRentPeriod = tvOrderRoomRentPeriod;
    this.tvOrderStatues = tvOrderStatues;
    this.tvPaymentType = tvPaymentType;
    this.tvRentSallary = tvRentSallary;
    this.tvRoomRentOrderDetails = tvRoomRentOrderDetails;
    this.tvStartDestination = tvStartDestination;
    this.tvTotalPrice = tvTotalPrice;
    this.vieeww = vieeww;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and are dropped by LayoutInflater; use the three-argument form when the view will go into a
   * known container.
   */
  @NonNull
  public static ActivityRoomsRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomsRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent is used only to build the
    // root's LayoutParams, and attaching is done below so that bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.activity_rooms_rent, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view from anywhere, such as one inflated elsewhere. Lookups run in declaration
   * order and stop at the first null, so when several views are missing only the earliest one in
   * this sequence is reported.
   */
  @NonNull
  public static ActivityRoomsRentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block: the success path returns from inside it, so the code after the block runs
    // only after a break from a failed lookup.
    missingId: {
      View barLayout;
      id = R.id.barLayout;
      // findChildViewById searches the root's descendants and not the root itself, which is why
      // container below is taken by casting rather than by lookup.
      barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included layout and can throw its own
      // missing-view exception before this method gets further.
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnCancelOrderRoomsRentalDetails;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException, not through the missing-id path.
      AppCompatButton btnCancelOrderRoomsRentalDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrderRoomsRentalDetails == null) {
        break missingId;
      }

      id = R.id.btnConnectShopRoomRentalDetaills;
      AppCompatButton btnConnectShopRoomRentalDetaills = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectShopRoomRentalDetaills == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws after the
      // three earlier lookups have already passed, for example when barLayout and both buttons
      // exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.deliveryOrderImageLayout;
      LinearLayout deliveryOrderImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderImageLayout == null) {
        break missingId;
      }

      id = R.id.deliveryOrderLayout;
      RelativeLayout deliveryOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLayout == null) {
        break missingId;
      }

      // The field icLogo comes from the id ic_logo, so renaming in the layout means searching for
      // the underscored form.
      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.loadingRoomOrderDetails;
      RelativeLayout loadingRoomOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (loadingRoomOrderDetails == null) {
        break missingId;
      }

      id = R.id.select_dest_lay1;
      RelativeLayout selectDestLay1 = ViewBindings.findChildViewById(rootView, id);
      if (selectDestLay1 == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tripLayoutRoomRentOrder;
      LinearLayoutCompat tripLayoutRoomRentOrder = ViewBindings.findChildViewById(rootView, id);
      if (tripLayoutRoomRentOrder == null) {
        break missingId;
      }

      id = R.id.tvDriverNameRoomRentDetails;
      AppCompatTextView tvDriverNameRoomRentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameRoomRentDetails == null) {
        break missingId;
      }

      id = R.id.tvEndDestination;
      AppCompatTextView tvEndDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDestination == null) {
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

      id = R.id.tvOrderDate;
      AppCompatTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      AppCompatTextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderNom;
      AppCompatTextView tvOrderNom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNom == null) {
        break missingId;
      }

      id = R.id.tvOrderRoomRentPeriod;
      AppCompatTextView tvOrderRoomRentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRoomRentPeriod == null) {
        break missingId;
      }

      id = R.id.tvOrderStatues;
      AppCompatTextView tvOrderStatues = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatues == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      AppCompatTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvRentSallary;
      AppCompatTextView tvRentSallary = ViewBindings.findChildViewById(rootView, id);
      if (tvRentSallary == null) {
        break missingId;
      }

      id = R.id.tvRoomRentOrderDetails;
      AppCompatTextView tvRoomRentOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomRentOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvStartDestination;
      AppCompatTextView tvStartDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDestination == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.vieeww;
      View vieeww = ViewBindings.findChildViewById(rootView, id);
      if (vieeww == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as container.
      return new ActivityRoomsRentBinding((ConstraintLayout) rootView, binding_barLayout,
          btnCancelOrderRoomsRentalDetails, btnConnectShopRoomRentalDetaills, container,
          deliveryOrderImageLayout, deliveryOrderLayout, icLogo, loadingRoomOrderDetails,
          selectDestLay1, startLayout, tripLayoutRoomRentOrder, tvDriverNameRoomRentDetails,
          tvEndDestination, tvEntryDate, tvExitDate, tvOrderDate, tvOrderName, tvOrderNom,
          tvOrderRoomRentPeriod, tvOrderStatues, tvPaymentType, tvRentSallary,
          tvRoomRentOrderDetails, tvStartDestination, tvTotalPrice, vieeww);
    }
    // id still holds the value set just before the failed lookup; for example, if tvExitDate is
    // absent the break leaves id at R.id.tvExitDate, and getResourceName turns it into the full
    // package:id/tvExitDate name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it passes straight through inflate to the caller; the message is
    // the fixed prefix plus the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
