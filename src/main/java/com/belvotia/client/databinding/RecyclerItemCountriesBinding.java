/*
 * Binds the recycler_item_countries layout: a LinearLayoutCompat root holding two image views, an
 * inner LinearLayoutCompat and a text view. inflate creates the tree and calls bind. bind finds
 * each id in order and constructs the object only after all four are found. Otherwise it throws a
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class RecyclerItemCountriesBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts the root view to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCountriesItem;

  @NonNull
  public final AppCompatImageView ivCountriesItemFlag;

  /**
   * An inner LinearLayoutCompat found by its own id. It is a different view from the root even
   * though both have the same class.
   */
  @NonNull
  public final LinearLayoutCompat linCountriesItem;

  @NonNull
  public final AppCompatTextView tvCountriesItem;

  private RecyclerItemCountriesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCountriesItem, @NonNull AppCompatImageView ivCountriesItemFlag,
      @NonNull LinearLayoutCompat linCountriesItem, @NonNull AppCompatTextView tvCountriesItem) {
    this.rootView = rootView;
    this.ivCountriesItem = ivCountriesItem;
    this.ivCountriesItemFlag = ivCountriesItemFlag;
    this.linCountriesItem = linCountriesItem;
    this.tvCountriesItem = tvCountriesItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it, and returns
    // the row root instead of parent.
    View root = inflater.inflate(R.layout.recycler_item_countries, parent, false);
    // When this flag is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local, so a view of another class under one of these ids
   * throws ClassCastException in place of the missing-view error.
   */
  @NonNull
  public static RecyclerItemCountriesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // A break leaves the block with id set to the failed lookup. Only the return skips the throw
    // that follows.
    missingId: {
      id = R.id.ivCountriesItem;
      AppCompatImageView ivCountriesItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCountriesItem == null) {
        break missingId;
      }

      id = R.id.ivCountriesItemFlag;
      AppCompatImageView ivCountriesItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountriesItemFlag == null) {
        break missingId;
      }

      id = R.id.linCountriesItem;
      LinearLayoutCompat linCountriesItem = ViewBindings.findChildViewById(rootView, id);
      if (linCountriesItem == null) {
        break missingId;
      }

      id = R.id.tvCountriesItem;
      AppCompatTextView tvCountriesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCountriesItem == null) {
        break missingId;
      }

      return new RecyclerItemCountriesBinding((LinearLayoutCompat) rootView, ivCountriesItem,
          ivCountriesItemFlag, linCountriesItem, tvCountriesItem);
    }
    // For example, if ivCountriesItemFlag is absent, id is R.id.ivCountriesItemFlag, and the
    // message carries that resource entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
