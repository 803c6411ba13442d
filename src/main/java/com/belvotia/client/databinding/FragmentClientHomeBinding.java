/*
 * Binds the client home fragment layout, whose root is a LinearLayoutCompat, to typed fields for
 * four RelativeLayout sections, an offers loading container, an offers RecyclerView and a title
 * text. Either inflate overload inflates without attaching, optionally adds the root to the
 * parent, and calls bind. bind first takes the root as container, then looks up the remaining
 * seven ids in a fixed order and either returns a binding with every field set or throws naming
 * the first id it could not find.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class FragmentClientHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root view and as getRoot: bind assigns it by cast instead of an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout layoutBicycleBooking;

  @NonNull
  public final RelativeLayout layoutOrdersDelivering;

  @NonNull
  public final RelativeLayout layoutPeopleDelivery;

  @NonNull
  public final RelativeLayout layoutRoomReservation;

  @NonNull
  public final RelativeLayout loadingContainerSliderOffers;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentClientHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull RelativeLayout layoutBicycleBooking,
      @NonNull RelativeLayout layoutOrdersDelivering, @NonNull RelativeLayout layoutPeopleDelivery,
      @NonNull RelativeLayout layoutRoomReservation,
      @NonNull RelativeLayout loadingContainerSliderOffers, @NonNull RecyclerView rvOffers,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.container = container;
    this.layoutBicycleBooking = layoutBicycleBooking;
    this.layoutOrdersDelivering = layoutOrdersDelivering;
    this.layoutPeopleDelivery = layoutPeopleDelivery;
    this.layoutRoomReservation = layoutRoomReservation;
    this.loadingContainerSliderOffers = loadingContainerSliderOffers;
    this.rvOffers = rvOffers;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below, not by the inflater, so true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_client_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException even if every child id exists.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // Each lookup sets id before searching, so a break leaves the missing id behind; with the
      // order used here, if both layoutRoomReservation and rvOffers are absent the exception names
      // layoutRoomReservation.
      id = R.id.layoutBicycleBooking;
      RelativeLayout layoutBicycleBooking = ViewBindings.findChildViewById(rootView, id);
      if (layoutBicycleBooking == null) {
        break missingId;
      }

      id = R.id.layoutOrdersDelivering;
      RelativeLayout layoutOrdersDelivering = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrdersDelivering == null) {
        break missingId;
      }

      id = R.id.layoutPeopleDelivery;
      RelativeLayout layoutPeopleDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeopleDelivery == null) {
        break missingId;
      }

      id = R.id.layoutRoomReservation;
      RelativeLayout layoutRoomReservation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomReservation == null) {
        break missingId;
      }

      id = R.id.loadingContainerSliderOffers;
      RelativeLayout loadingContainerSliderOffers = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerSliderOffers == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // All seven lookups have passed here, so every constructor argument is non-null, matching
      // the @NonNull fields.
      return new FragmentClientHomeBinding((LinearLayoutCompat) rootView, container,
          layoutBicycleBooking, layoutOrdersDelivering, layoutPeopleDelivery, layoutRoomReservation,
          loadingContainerSliderOffers, rvOffers, titleTV);
    }
    // getResourceName turns the integer id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
