/*
 * Wraps the views of the activity_bikes_rent layout in one immutable object, so screen code
 * reaches the buttons, text views and containers through typed fields. The inflate overloads build
 * the tree and pass its root to bind. bind looks up each child by id in a fixed order, turns the
 * bar view into its own nested binding, and takes the root itself as container. The first failed
 * lookup ends the search, and its id becomes the message of a NullPointerException. Each field is
 * final, so a binding stays tied to the tree it was built from; rebuilding the layout needs a new
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityBikesRentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the barLayout view; its own bind runs during this class's bind and
   * can fail first.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnCancelOrderBikesRentalDetaills;

  @NonNull
  public final AppCompatButton btnConnectShoppBikesRentalDetaills;

  @NonNull
  public final AppCompatButton btnStartOrFinishBikeOrder;

  @NonNull
  public final LinearLayoutCompat btnsView;

  /**
   * The same object as rootView, exposed under the layout's id name, so container and getRoot
   * return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout deliveryOrderImageLayout;

  @NonNull
  public final RelativeLayout deliveryOrderLayout;

  @NonNull
  public final AppCompatImageView icBikeLogo;

  @NonNull
  public final RelativeLayout loadingContainerBikeOrder;

  @NonNull
  public final RelativeLayout selectDestLay1;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final AppCompatTextView totalPrice;

  @NonNull
  public final LinearLayoutCompat tripLayoutBikeRentOrder;

  @NonNull
  public final AppCompatTextView tvBikeOrderDetails;

  @NonNull
  public final AppCompatTextView tvDriverNameRoomRentDetails;

  @NonNull
  public final AppCompatTextView tvEndDestinationBike;

  @NonNull
  public final AppCompatTextView tvOrderBikeDate;

  @NonNull
  public final AppCompatTextView tvOrderBikeName;

  @NonNull
  public final AppCompatTextView tvOrderNomBike;

  @NonNull
  public final AppCompatTextView tvOrderRentCategoryOrRentPeriod;

  @NonNull
  public final AppCompatTextView tvOrderStatuesBike;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  @NonNull
  public final AppCompatTextView tvRentSallary;

  @NonNull
  public final AppCompatTextView tvStartDestinationBike;

  /**
   * Last field, filled from R.id.view2; like every other field it is set once in the constructor
   * and never reassigned.
   */
  @NonNull
  public final CardView view2;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityBikesRentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnCancelOrderBikesRentalDetaills,
      @NonNull AppCompatButton btnConnectShoppBikesRentalDetaills,
      @NonNull AppCompatButton btnStartOrFinishBikeOrder,
      @NonNull LinearLayoutCompat btnsView, @NonNull RelativeLayout container,
      @NonNull LinearLayout deliveryOrderImageLayout, @NonNull RelativeLayout deliveryOrderLayout,
      @NonNull AppCompatImageView icBikeLogo, @NonNull RelativeLayout loadingContainerBikeOrder,
      @NonNull RelativeLayout selectDestLay1, @NonNull LinearLayout startLayout,
      @NonNull AppCompatTextView totalPrice,
      @NonNull LinearLayoutCompat tripLayoutBikeRentOrder,
      @NonNull AppCompatTextView tvBikeOrderDetails,
      @NonNull AppCompatTextView tvDriverNameRoomRentDetails,
      @NonNull AppCompatTextView tvEndDestinationBike,
      @NonNull AppCompatTextView tvOrderBikeDate,
      @NonNull AppCompatTextView tvOrderBikeName, @NonNull AppCompatTextView tvOrderNomBike,
      @NonNull AppCompatTextView tvOrderRentCategoryOrRentPeriod,
      @NonNull AppCompatTextView tvOrderStatuesBike,
      @NonNull AppCompatTextView tvPaymentType,
      @NonNull AppCompatTextView tvRentSallary,
      @NonNull AppCompatTextView tvStartDestinationBike, @NonNull CardView view2) {
    // Arguments are positional and many share the AppCompatTextView type, so the order here and in
    // bind's constructor call must match; swapping two still compiles but binds the wrong views.
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnCancelOrderBikesRentalDetaills = btnCancelOrderBikesRentalDetaills;
    this.btnConnectShoppBikesRentalDetaills = btnConnectShoppBikesRentalDetaills;
    this.btnStartOrFinishBikeOrder = btnStartOrFinishBikeOrder;
    this.btnsView = btnsView;
    this.container = container;
    this.deliveryOrderImageLayout = deliveryOrderImageLayout;
    this.deliveryOrderLayout = deliveryOrderLayout;
    this.icBikeLogo = icBikeLogo;
    this.loadingContainerBikeOrder = loadingContainerBikeOrder;
    this.selectDestLay1 = selectDestLay1;
    this.startLayout = startLayout;
    this.totalPrice = totalPrice;
    this.tripLayoutBikeRentOrder = tripLayoutBikeRentOrder;
    this.tvBikeOrderDetails = tvBikeOrderDetails;
    this.tvDriverNameRoomRentDetails = tvDriverNameRoomRentDetails;
    this.tvEndDestinationBike = tvEndDestinationBike;
    this.tvOrderBikeDate = tvOrderBikeDate;
    this.tvOrderBikeName = tvOrderBikeName;
    this.tvOrderNomBike = tvOrderNomBike;
    this.tvOrderRentCategoryOrRentPeriod = tvOrderRentCategoryOrRentPeriod;
    this.tvOrderStatuesBike = tvOrderStatuesBike;
    this.tvPaymentType = tvPaymentType;
    this.tvRentSallary = tvRentSallary;
    this.tvStartDestinationBike = tvStartDestinationBike;
    this.view2 = view2;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikesRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikesRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_bikes_rent, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikesRentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Looked up as a plain View because the nested binding's own bind does the typed lookups of
      // its children.
      id = R.id.barLayout;
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // Can throw its own NullPointerException for a view missing inside the bar, before any
      // lookup below runs.
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnCancelOrderBikesRentalDetaills;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // type with this id throws ClassCastException rather than taking the null branch.
      AppCompatButton btnCancelOrderBikesRentalDetaills = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrderBikesRentalDetaills == null) {
        break missingId;
      }

      id = R.id.btnConnectShoppBikesRentalDetaills;
      AppCompatButton btnConnectShoppBikesRentalDetaills = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectShoppBikesRentalDetaills == null) {
        break missingId;
      }

      id = R.id.btnStartOrFinishBikeOrder;
      AppCompatButton btnStartOrFinishBikeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOrFinishBikeOrder == null) {
        break missingId;
      }

      id = R.id.btnsView;
      LinearLayoutCompat btnsView = ViewBindings.findChildViewById(rootView, id);
      if (btnsView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is already at hand, and the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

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

      // The id uses the layout's underscore name while the field uses the camel-case form;
      // renaming the id in the layout changes this constant.
      id = R.id.ic_bike_logo;
      AppCompatImageView icBikeLogo = ViewBindings.findChildViewById(rootView, id);
      if (icBikeLogo == null) {
        break missingId;
      }

      id = R.id.loadingContainerBikeOrder;
      RelativeLayout loadingContainerBikeOrder = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerBikeOrder == null) {
        break missingId;
      }

      // Same naming pattern: R.id.select_dest_lay1 fills selectDestLay1.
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

      // Lookups run in declaration order, so when several views are absent, only the earliest one
      // here is named in the error.
      id = R.id.totalPrice;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tripLayoutBikeRentOrder;
      LinearLayoutCompat tripLayoutBikeRentOrder = ViewBindings.findChildViewById(rootView, id);
      if (tripLayoutBikeRentOrder == null) {
        break missingId;
      }

      id = R.id.tvBikeOrderDetails;
      AppCompatTextView tvBikeOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvDriverNameRoomRentDetails;
      AppCompatTextView tvDriverNameRoomRentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameRoomRentDetails == null) {
        break missingId;
      }

      id = R.id.tvEndDestinationBike;
      AppCompatTextView tvEndDestinationBike = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDestinationBike == null) {
        break missingId;
      }

      id = R.id.tvOrderBikeDate;
      AppCompatTextView tvOrderBikeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBikeDate == null) {
        break missingId;
      }

      id = R.id.tvOrderBikeName;
      AppCompatTextView tvOrderBikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBikeName == null) {
        break missingId;
      }

      id = R.id.tvOrderNomBike;
      AppCompatTextView tvOrderNomBike = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNomBike == null) {
        break missingId;
      }

      id = R.id.tvOrderRentCategoryOrRentPeriod;
      AppCompatTextView tvOrderRentCategoryOrRentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRentCategoryOrRentPeriod == null) {
        break missingId;
      }

      // Each lookup first stores its id in id, so a break always leaves id pointing at the view
      // that failed.
      id = R.id.tvOrderStatuesBike;
      AppCompatTextView tvOrderStatuesBike = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatuesBike == null) {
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

      id = R.id.tvStartDestinationBike;
      AppCompatTextView tvStartDestinationBike = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDestinationBike == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found with the
      // expected type.
      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast again here and passed with container, so both constructor arguments are
      // the same instance.
      return new ActivityBikesRentBinding((RelativeLayout) rootView, binding_barLayout,
          btnCancelOrderBikesRentalDetaills, btnConnectShoppBikesRentalDetaills,
          btnStartOrFinishBikeOrder, btnsView, container, deliveryOrderImageLayout,
          deliveryOrderLayout, icBikeLogo, loadingContainerBikeOrder, selectDestLay1, startLayout,
          totalPrice, tripLayoutBikeRentOrder, tvBikeOrderDetails, tvDriverNameRoomRentDetails,
          tvEndDestinationBike, tvOrderBikeDate, tvOrderBikeName, tvOrderNomBike,
          tvOrderRentCategoryOrRentPeriod, tvOrderStatuesBike, tvPaymentType, tvRentSallary,
          tvStartDestinationBike, view2);
    }
    // Example: if tvPaymentType is absent, the message ends with a name like
    // com.belvotia.client:id/tvPaymentType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
