/*
 * Binds a card layout holding an image view, a RelativeLayout, a CustomRatingBar and two text
 * views to typed final fields. Both inflate overloads inflate the layout and then call bind. bind
 * searches the five ids in declaration order and stops at the first one that is absent, throwing
 * with its resource name; otherwise it builds the instance around the CardView root.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;
import com.belvotia.client.utils.views.CustomRatingBar;

public final class HotelsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivHotel;

  @NonNull
  public final RelativeLayout llContainerForBg;

  @NonNull
  public final CustomRatingBar rateHotel;

  @NonNull
  public final AppCompatTextView tvHotelName;

  @NonNull
  public final AppCompatTextView tvRommsNumb;

  private HotelsItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivHotel,
      @NonNull RelativeLayout llContainerForBg, @NonNull CustomRatingBar rateHotel,
      @NonNull AppCompatTextView tvHotelName, @NonNull AppCompatTextView tvRommsNumb) {
    this.rootView = rootView;
    this.ivHotel = ivHotel;
    this.llContainerForBg = llContainerForBg;
    this.rateHotel = rateHotel;
    this.tvHotelName = tvHotelName;
    this.tvRommsNumb = tvRommsNumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView root, not the parent, is returned, and the parent
    // only supplies layout parameters. attachToParent true adds the view through addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.hotels_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id at the failing lookup. If
    // tvHotelName is missing, the error names tvHotelName and tvRommsNumb is never searched.
    missingId: {
      id = R.id.ivHotel;
      AppCompatImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel == null) {
        break missingId;
      }

      id = R.id.llContainerForBg;
      RelativeLayout llContainerForBg = ViewBindings.findChildViewById(rootView, id);
      if (llContainerForBg == null) {
        break missingId;
      }

      id = R.id.rateHotel;
      // The lookup result is assigned to CustomRatingBar, so a view with this id but another class
      // throws a ClassCastException rather than being reported as missing.
      CustomRatingBar rateHotel = ViewBindings.findChildViewById(rootView, id);
      if (rateHotel == null) {
        break missingId;
      }

      id = R.id.tvHotelName;
      AppCompatTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tvRommsNumb;
      AppCompatTextView tvRommsNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvRommsNumb == null) {
        break missingId;
      }

      return new HotelsItemBinding((CardView) rootView, ivHotel, llContainerForBg, rateHotel,
          tvHotelName, tvRommsNumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
