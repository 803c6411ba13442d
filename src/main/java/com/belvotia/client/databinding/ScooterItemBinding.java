/*
 * Wraps the views of the scooter_item layout in one object. The inflate overloads build the view
 * tree, bind looks up each required child under the root, and the private constructor stores the
 * results. Callers then read views from final fields instead of repeating lookups. bind either
 * returns an instance with every field set or throws, so no field is ever null.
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

public final class ScooterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivScooterImage;

  @NonNull
  public final AppCompatTextView tvScooterName;

  @NonNull
  public final AppCompatTextView tvScooterPricePerHour;

  private ScooterItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivScooterImage,
      @NonNull AppCompatTextView tvScooterName,
      @NonNull AppCompatTextView tvScooterPricePerHour) {
    this.rootView = rootView;
    this.ivScooterImage = ivScooterImage;
    this.tvScooterName = tvScooterName;
    this.tvScooterPricePerHour = tvScooterPricePerHour;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container, and the
    // caller gets a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A non-null parent still supplies
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.scooter_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScooterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivScooterImage;
      AppCompatImageView ivScooterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivScooterImage == null) {
        break missingId;
      }

      id = R.id.tvScooterName;
      AppCompatTextView tvScooterName = ViewBindings.findChildViewById(rootView, id);
      if (tvScooterName == null) {
        break missingId;
      }

      id = R.id.tvScooterPricePerHour;
      AppCompatTextView tvScooterPricePerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvScooterPricePerHour == null) {
        break missingId;
      }

      return new ScooterItemBinding((CardView) rootView, ivScooterImage, tvScooterName,
          tvScooterPricePerHour);
    }
    // Reached only through a break. For example, if ivScooterImage is found but tvScooterName is
    // not, id still holds R.id.tvScooterName and the message ends with a name of the form
    // package:id/tvScooterName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
