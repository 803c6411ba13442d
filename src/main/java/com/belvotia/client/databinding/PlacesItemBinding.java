/*
 * Wraps the places_item layout, whose root is a CardView, and exposes one image and four text
 * views as typed fields. inflate creates the tree and delegates to bind. bind resolves each id in
 * turn and calls the private constructor only after all five are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class PlacesItemBinding implements ViewBinding {
  /**
   * Root card, returned by getRoot. bind casts the root view to CardView, so the layout's root
   * must be that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivPlaceItem;

  @NonNull
  public final AppCompatTextView tvPlaceCategory;

  @NonNull
  public final AppCompatTextView tvPlaceDistance;

  @NonNull
  public final AppCompatTextView tvPlaceName;

  @NonNull
  public final AppCompatTextView tvPlaceRate;

  private PlacesItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivPlaceItem,
      @NonNull AppCompatTextView tvPlaceCategory, @NonNull AppCompatTextView tvPlaceDistance,
      @NonNull AppCompatTextView tvPlaceName, @NonNull AppCompatTextView tvPlaceRate) {
    this.rootView = rootView;
    this.ivPlaceItem = ivPlaceItem;
    this.tvPlaceCategory = tvPlaceCategory;
    this.tvPlaceDistance = tvPlaceDistance;
    this.tvPlaceName = tvPlaceName;
    this.tvPlaceRate = tvPlaceRate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls addView on
   * it.
   */
  @NonNull
  public static PlacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. It
    // also means the call returns the item's own card rather than parent.
    View root = inflater.inflate(R.layout.places_item, parent, false);
    // The view is added before bind runs, so a binding failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns a generic type, so the assignment to each typed local throws
   * ClassCastException if the view under that id is a different class.
   */
  @NonNull
  public static PlacesItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Lookups run in field order and the first absent view ends the block through break. The
    // return at the end is the only normal exit.
    missingId: {
      id = R.id.ivPlaceItem;
      AppCompatImageView ivPlaceItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceItem == null) {
        break missingId;
      }

      id = R.id.tvPlaceCategory;
      AppCompatTextView tvPlaceCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceCategory == null) {
        break missingId;
      }

      id = R.id.tvPlaceDistance;
      AppCompatTextView tvPlaceDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDistance == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      AppCompatTextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tvPlaceRate;
      AppCompatTextView tvPlaceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceRate == null) {
        break missingId;
      }

      return new PlacesItemBinding((CardView) rootView, ivPlaceItem, tvPlaceCategory,
          tvPlaceDistance, tvPlaceName, tvPlaceRate);
    }
    // Resolves the failing id to its resource name, for example "com.belvotia.client:id/tvPlaceRate",
    // so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown instead of returning null, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
