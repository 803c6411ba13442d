/*
 * Gives typed access to the views of the recycler_item_trip_places row: an icon plus address and
 * name text. inflate builds the tree and defers to bind, which finds the three children by id,
 * throws naming the first one absent, and otherwise builds the binding around the ConstraintLayout
 * root.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class RecyclerItemTripPlacesBinding implements ViewBinding {
  /**
   * Top view of the row; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlacesItemIcon;

  @NonNull
  public final AppCompatTextView tvPlacesItemAddress;

  @NonNull
  public final AppCompatTextView tvPlacesItemName;

  /**
   * Only bind reaches this, after checking all three views.
   */
  private RecyclerItemTripPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlacesItemIcon,
      @NonNull AppCompatTextView tvPlacesItemAddress, @NonNull AppCompatTextView tvPlacesItemName) {
    this.rootView = rootView;
    this.ivPlacesItemIcon = ivPlacesItemIcon;
    this.tvPlacesItemAddress = tvPlacesItemAddress;
    this.tvPlacesItemName = tvPlacesItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTripPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static RecyclerItemTripPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always receives the row's own
    // root.
    View root = inflater.inflate(R.layout.recycler_item_trip_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static RecyclerItemTripPlacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup jumps past the return with id holding the failing id. If tvPlacesItemAddress
    // is absent, id ends as R.id.tvPlacesItemAddress and the name lookup is skipped.
    missingId: {
      id = R.id.ivPlacesItemIcon;
      AppCompatImageView ivPlacesItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlacesItemIcon == null) {
        break missingId;
      }

      id = R.id.tvPlacesItemAddress;
      AppCompatTextView tvPlacesItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacesItemAddress == null) {
        break missingId;
      }

      id = R.id.tvPlacesItemName;
      AppCompatTextView tvPlacesItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacesItemName == null) {
        break missingId;
      }

      return new RecyclerItemTripPlacesBinding((ConstraintLayout) rootView, ivPlacesItemIcon,
          tvPlacesItemAddress, tvPlacesItemName);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
