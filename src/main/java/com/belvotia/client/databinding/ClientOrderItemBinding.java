/*
 * Binds the client_order_item layout, a CardView root, to seventeen child views: six LinearLayout
 * or RelativeLayout containers, two image views and nine text views. Both inflate overloads end in
 * bind, which finds every child once and returns only when all seventeen are present. Callers then
 * read the public fields directly instead of making repeated lookups. The binding keeps no state
 * beyond these references and the root returned by getRoot.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

/**
 * Every field is final and assigned once by the private constructor, so instances come only from
 * bind and their references never change after construction.
 */
public final class ClientOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout carTypeLayout;

  @NonNull
  public final LinearLayout deliveryOrderImageLayout;

  @NonNull
  public final RelativeLayout deliveryOrderLayout;

  @NonNull
  public final AppCompatImageView icCar;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final RelativeLayout tripLayout;

  @NonNull
  public final AppCompatTextView tvEndDestination;

  @NonNull
  public final AppCompatTextView tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderName;

  @NonNull
  public final AppCompatTextView tvOrderNom;

  @NonNull
  public final AppCompatTextView tvOrderPLaceCategoryOrRentPeriod;

  @NonNull
  public final AppCompatTextView tvOrderStatues;

  @NonNull
  public final AppCompatTextView tvStartDestination;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTypeLabel;

  /**
   * Looked up by R.id.view like the other children; it is a child LinearLayout, separate from the
   * CardView root.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * The constructor is private, so bind is its only caller. Argument order must match the call in
   * bind, because many neighbouring parameters share a type and a swap would still compile.
   */
  private ClientOrderItemBinding(@NonNull CardView rootView, @NonNull LinearLayout carTypeLayout,
      @NonNull LinearLayout deliveryOrderImageLayout, @NonNull RelativeLayout deliveryOrderLayout,
      @NonNull AppCompatImageView icCar, @NonNull AppCompatImageView icLogo,
      @NonNull LinearLayout startLayout, @NonNull RelativeLayout tripLayout,
      @NonNull AppCompatTextView tvEndDestination, @NonNull AppCompatTextView tvOrderDate,
      @NonNull AppCompatTextView tvOrderName, @NonNull AppCompatTextView tvOrderNom,
      @NonNull AppCompatTextView tvOrderPLaceCategoryOrRentPeriod,
      @NonNull AppCompatTextView tvOrderStatues, @NonNull AppCompatTextView tvStartDestination,
      @NonNull AppCompatTextView tvTotalPrice, @NonNull AppCompatTextView tvTypeLabel,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.carTypeLayout = carTypeLayout;
    this.deliveryOrderImageLayout = deliveryOrderImageLayout;
    this.deliveryOrderLayout = deliveryOrderLayout;
    this.icCar = icCar;
    this.icLogo = icLogo;
    this.startLayout = startLayout;
    this.tripLayout = tripLayout;
    this.tvEndDestination = tvEndDestination;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderName = tvOrderName;
    this.tvOrderNom = tvOrderNom;
    this.tvOrderPLaceCategoryOrRentPeriod = tvOrderPLaceCategoryOrRentPeriod;
    this.tvOrderStatues = tvOrderStatues;
    this.tvStartDestination = tvStartDestination;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTypeLabel = tvTypeLabel;
    this.view = view;
  }

  /**
   * The CardView return type narrows the View return of ViewBinding, so callers can use CardView
   * methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout params. Attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.client_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seventeen lookups run in sequence. A layout missing both ic_car and tv_total_price
    // reports only ic_car, because the first null breaks out before later ids are assigned.
    missingId: {
      id = R.id.carTypeLayout;
      LinearLayout carTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (carTypeLayout == null) {
        break missingId;
      }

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

      // The lookup uses the layout's own id spelling, ic_car, while the field is named icCar.
      // Renaming the id in the layout means changing this R.id reference, not the field.
      id = R.id.ic_car;
      AppCompatImageView icCar = ViewBindings.findChildViewById(rootView, id);
      if (icCar == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tripLayout;
      RelativeLayout tripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.tv_endDestination;
      AppCompatTextView tvEndDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDestination == null) {
        break missingId;
      }

      id = R.id.tv_orderDate;
      AppCompatTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      AppCompatTextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_nom;
      AppCompatTextView tvOrderNom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNom == null) {
        break missingId;
      }

      // This constant must match the layout's id character for character, including its capitals,
      // or the reference does not compile.
      id = R.id.tv_order_PLaceCategoryOrRentPeriod;
      AppCompatTextView tvOrderPLaceCategoryOrRentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPLaceCategoryOrRentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_orderStatues;
      AppCompatTextView tvOrderStatues = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatues == null) {
        break missingId;
      }

      id = R.id.tv_startDestination;
      AppCompatTextView tvStartDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDestination == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_typeLabel;
      AppCompatTextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. A ClassCastException here means the root of
      // client_order_item is not a CardView.
      return new ClientOrderItemBinding((CardView) rootView, carTypeLayout,
          deliveryOrderImageLayout, deliveryOrderLayout, icCar, icLogo, startLayout, tripLayout,
          tvEndDestination, tvOrderDate, tvOrderName, tvOrderNom, tvOrderPLaceCategoryOrRentPeriod,
          tvOrderStatues, tvStartDestination, tvTotalPrice, tvTypeLabel, view);
    }
    // id still holds the failing lookup, and the message carries its resource name. For example,
    // if only the status text is missing, id is R.id.tv_orderStatues.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
