/*
 * Gives typed access to the views of the recycler_item_trip_packages row: an image, three text
 * views and the row container. After inflating, bind takes the row container straight from the
 * root and finds the other four by id, throwing on the first one absent. getRoot returns the
 * LinearLayoutCompat top.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class RecyclerItemTripPackagesBinding implements ViewBinding {
  /**
   * Same object as linCarPackagesItem, since bind uses the root for both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCarPackagesItemImage;

  /**
   * Never looked up: bind casts the root to fill it, so it cannot be missing, and it is identical
   * to getRoot().
   */
  @NonNull
  public final LinearLayoutCompat linCarPackagesItem;

  @NonNull
  public final AppCompatTextView tvCarPackagesItemName;

  @NonNull
  public final AppCompatTextView tvCarPackagesItemPrice;

  @NonNull
  public final AppCompatTextView tvCarPackagesItemTime;

  /**
   * Only bind creates instances, once all four looked-up views are non-null.
   */
  private RecyclerItemTripPackagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCarPackagesItemImage,
      @NonNull LinearLayoutCompat linCarPackagesItem,
      @NonNull AppCompatTextView tvCarPackagesItemName,
      @NonNull AppCompatTextView tvCarPackagesItemPrice,
      @NonNull AppCompatTextView tvCarPackagesItemTime) {
    this.rootView = rootView;
    this.ivCarPackagesItemImage = ivCarPackagesItemImage;
    this.linCarPackagesItem = linCarPackagesItem;
    this.tvCarPackagesItemName = tvCarPackagesItemName;
    this.tvCarPackagesItemPrice = tvCarPackagesItemPrice;
    this.tvCarPackagesItemTime = tvCarPackagesItemTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTripPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static RecyclerItemTripPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row itself, and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.recycler_item_trip_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat; both casts below rely on this and throw
   * ClassCastException otherwise.
   */
  @NonNull
  public static RecyclerItemTripPackagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order and exit this block on the first null, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.ivCarPackagesItemImage;
      AppCompatImageView ivCarPackagesItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPackagesItemImage == null) {
        break missingId;
      }

      // No id check is needed here, because the root is this view.
      LinearLayoutCompat linCarPackagesItem = (LinearLayoutCompat) rootView;

      id = R.id.tvCarPackagesItemName;
      AppCompatTextView tvCarPackagesItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPackagesItemName == null) {
        break missingId;
      }

      id = R.id.tvCarPackagesItemPrice;
      AppCompatTextView tvCarPackagesItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPackagesItemPrice == null) {
        break missingId;
      }

      id = R.id.tvCarPackagesItemTime;
      AppCompatTextView tvCarPackagesItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPackagesItemTime == null) {
        break missingId;
      }

      return new RecyclerItemTripPackagesBinding((LinearLayoutCompat) rootView,
          ivCarPackagesItemImage, linCarPackagesItem, tvCarPackagesItemName, tvCarPackagesItemPrice,
          tvCarPackagesItemTime);
    }
    // Names the missing view by its resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
