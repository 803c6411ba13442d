/*
 * Binds the trip-creation layout to typed references for its confirm button, its pin and radar
 * images, and two text views. There is no included app bar, so bind does only plain id lookups,
 * five of them in field order. It throws as soon as one is missing. The inflate overloads produce
 * the layout and feed its root into the same bind path.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityCreateTripBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayoutCompat and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCreateTripConfirm;

  @NonNull
  public final AppCompatImageView ivCreateTripPin;

  @NonNull
  public final AppCompatImageView ivCreateTripRadar;

  @NonNull
  public final AppCompatTextView tvCreateTripPoint;

  @NonNull
  public final AppCompatTextView tvCreateTripPointValue;

  /**
   * Private, so every instance comes from bind with all five views resolved.
   */
  private ActivityCreateTripBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCreateTripConfirm, @NonNull AppCompatImageView ivCreateTripPin,
      @NonNull AppCompatImageView ivCreateTripRadar, @NonNull AppCompatTextView tvCreateTripPoint,
      @NonNull AppCompatTextView tvCreateTripPointValue) {
    this.rootView = rootView;
    this.btnCreateTripConfirm = btnCreateTripConfirm;
    this.ivCreateTripPin = ivCreateTripPin;
    this.ivCreateTripRadar = ivCreateTripRadar;
    this.tvCreateTripPoint = tvCreateTripPoint;
    this.tvCreateTripPointValue = tvCreateTripPointValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that bind gets the inflated root rather than the parent. Any
    // attaching happens by addView below.
    View root = inflater.inflate(R.layout.activity_create_trip, parent, false);
    if (attachToParent) {
      // Expects a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTripBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Starts directly with the button, since this layout has no nested binding to resolve first.
      id = R.id.btnCreateTripConfirm;
      AppCompatButton btnCreateTripConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTripConfirm == null) {
        break missingId;
      }

      id = R.id.ivCreateTripPin;
      AppCompatImageView ivCreateTripPin = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTripPin == null) {
        break missingId;
      }

      id = R.id.ivCreateTripRadar;
      AppCompatImageView ivCreateTripRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTripRadar == null) {
        break missingId;
      }

      id = R.id.tvCreateTripPoint;
      AppCompatTextView tvCreateTripPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTripPoint == null) {
        break missingId;
      }

      id = R.id.tvCreateTripPointValue;
      AppCompatTextView tvCreateTripPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTripPointValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other type throws
      // ClassCastException here even when all five views were found.
      return new ActivityCreateTripBinding((LinearLayoutCompat) rootView, btnCreateTripConfirm,
          ivCreateTripPin, ivCreateTripRadar, tvCreateTripPoint, tvCreateTripPointValue);
    }
    // Maps the failing id back to its resource name so the message names the missing view, for
    // example one ending in id/ivCreateTripRadar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
