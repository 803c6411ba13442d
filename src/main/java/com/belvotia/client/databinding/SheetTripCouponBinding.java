/*
 * Binds the sheet_trip_coupon layout, a CardView with a check button and a text field. inflate
 * builds the tree and calls bind. bind resolves the two children in order and returns an instance
 * only if both exist, otherwise it throws with the missing id's name.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class SheetTripCouponBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnTripCouponCheck;

  @NonNull
  public final AppCompatEditText etTripCouponText;

  private SheetTripCouponBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnTripCouponCheck, @NonNull AppCompatEditText etTripCouponText) {
    this.rootView = rootView;
    this.btnTripCouponCheck = btnTripCouponCheck;
    this.etTripCouponText = etTripCouponText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetTripCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetTripCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater. parent, when present, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.sheet_trip_coupon, parent, false);
    if (attachToParent) {
      // A null parent here throws whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetTripCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The button id is checked before the text field's. If both are missing, the message names
    // btnTripCouponCheck.
    missingId: {
      id = R.id.btnTripCouponCheck;
      AppCompatButton btnTripCouponCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnTripCouponCheck == null) {
        break missingId;
      }

      id = R.id.etTripCouponText;
      AppCompatEditText etTripCouponText = ViewBindings.findChildViewById(rootView, id);
      if (etTripCouponText == null) {
        break missingId;
      }

      return new SheetTripCouponBinding((CardView) rootView, btnTripCouponCheck, etTripCouponText);
    }
    // getResourceName converts the failing id into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
