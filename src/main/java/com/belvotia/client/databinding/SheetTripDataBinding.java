/*
 * Wraps the view tree of the sheet_trip_data layout, whose root is a CardView, and exposes its
 * twelve identified descendants as typed public fields. Either inflate builds the tree and passes
 * it to bind, or a caller hands bind a tree it already has. bind resolves every descendant before
 * the private constructor runs, so an instance never holds a null field. If one is absent, no
 * instance is made and a NullPointerException names the first missing ID.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class SheetTripDataBinding implements ViewBinding {
  /**
   * The exact View given to bind, narrowed to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnTripDataConfirm;

  @NonNull
  public final AppCompatImageView ivTripDataEnd;

  @NonNull
  public final AppCompatImageView ivTripDataLine;

  @NonNull
  public final AppCompatImageView ivTripDataStart;

  @NonNull
  public final RecyclerView rvTripDataPackages;

  @NonNull
  public final AppCompatTextView tvCouponPercentage;

  @NonNull
  public final AppCompatTextView tvTripDataCoupon;

  @NonNull
  public final AppCompatTextView tvTripDataCouponValue;

  @NonNull
  public final AppCompatTextView tvTripDataEnd;

  @NonNull
  public final AppCompatTextView tvTripDataPayment;

  @NonNull
  public final AppCompatTextView tvTripDataPaymentValue;

  @NonNull
  public final AppCompatTextView tvTripDataStart;

  /**
   * Only stores references; bind is the sole caller and has already checked each argument for
   * null.
   */
  private SheetTripDataBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnTripDataConfirm, @NonNull AppCompatImageView ivTripDataEnd,
      @NonNull AppCompatImageView ivTripDataLine, @NonNull AppCompatImageView ivTripDataStart,
      @NonNull RecyclerView rvTripDataPackages, @NonNull AppCompatTextView tvCouponPercentage,
      @NonNull AppCompatTextView tvTripDataCoupon, @NonNull AppCompatTextView tvTripDataCouponValue,
      @NonNull AppCompatTextView tvTripDataEnd, @NonNull AppCompatTextView tvTripDataPayment,
      @NonNull AppCompatTextView tvTripDataPaymentValue,
      @NonNull AppCompatTextView tvTripDataStart) {
    this.rootView = rootView;
    this.btnTripDataConfirm = btnTripDataConfirm;
    this.ivTripDataEnd = ivTripDataEnd;
    this.ivTripDataLine = ivTripDataLine;
    this.ivTripDataStart = ivTripDataStart;
    this.rvTripDataPackages = rvTripDataPackages;
    this.tvCouponPercentage = tvCouponPercentage;
    this.tvTripDataCoupon = tvTripDataCoupon;
    this.tvTripDataCouponValue = tvTripDataCouponValue;
    this.tvTripDataEnd = tvTripDataEnd;
    this.tvTripDataPayment = tvTripDataPayment;
    this.tvTripDataPaymentValue = tvTripDataPaymentValue;
    this.tvTripDataStart = tvTripDataStart;
  }

  /**
   * Returns CardView rather than View, so callers can use card methods without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout parameters from and
   * nothing is attached.
   */
  @NonNull
  public static SheetTripDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static SheetTripDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: parent is passed only so the root gets matching
    // layout parameters, and the explicit addView below attaches it once when requested.
    View root = inflater.inflate(R.layout.sheet_trip_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes its ID to id before searching, so a null result breaks out with id still
   * naming the view that failed. Example: if the first five lookups succeed and tvCouponPercentage
   * is absent, the block exits with id equal to R.id.tvCouponPercentage, and the six later views
   * are never searched.
   */
  @NonNull
  public static SheetTripDataBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String declared after the block share a name but sit in separate Java
    // namespaces, so they do not clash.
    missingId: {
      id = R.id.btnTripDataConfirm;
      AppCompatButton btnTripDataConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnTripDataConfirm == null) {
        break missingId;
      }

      id = R.id.ivTripDataEnd;
      AppCompatImageView ivTripDataEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDataEnd == null) {
        break missingId;
      }

      id = R.id.ivTripDataLine;
      AppCompatImageView ivTripDataLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDataLine == null) {
        break missingId;
      }

      id = R.id.ivTripDataStart;
      AppCompatImageView ivTripDataStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDataStart == null) {
        break missingId;
      }

      id = R.id.rvTripDataPackages;
      RecyclerView rvTripDataPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvTripDataPackages == null) {
        break missingId;
      }

      id = R.id.tvCouponPercentage;
      AppCompatTextView tvCouponPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPercentage == null) {
        break missingId;
      }

      id = R.id.tvTripDataCoupon;
      AppCompatTextView tvTripDataCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDataCoupon == null) {
        break missingId;
      }

      id = R.id.tvTripDataCouponValue;
      AppCompatTextView tvTripDataCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDataCouponValue == null) {
        break missingId;
      }

      id = R.id.tvTripDataEnd;
      AppCompatTextView tvTripDataEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDataEnd == null) {
        break missingId;
      }

      id = R.id.tvTripDataPayment;
      AppCompatTextView tvTripDataPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDataPayment == null) {
        break missingId;
      }

      id = R.id.tvTripDataPaymentValue;
      AppCompatTextView tvTripDataPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDataPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvTripDataStart;
      AppCompatTextView tvTripDataStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDataStart == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a CardView.
      return new SheetTripDataBinding((CardView) rootView, btnTripDataConfirm, ivTripDataEnd,
          ivTripDataLine, ivTripDataStart, rvTripDataPackages, tvCouponPercentage, tvTripDataCoupon,
          tvTripDataCouponValue, tvTripDataEnd, tvTripDataPayment, tvTripDataPaymentValue,
          tvTripDataStart);
    }
    // Turns the integer ID into its full resource name, so the message identifies the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
