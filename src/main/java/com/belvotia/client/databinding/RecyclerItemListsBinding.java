/*
 * Holds typed references to the recycler_item_lists layout: an image, an inner LinearLayoutCompat
 * and a text view under a LinearLayoutCompat root. inflate creates the tree and passes it to bind.
 * bind resolves the three ids in order and builds the object only after all succeed. Otherwise it
 * throws, naming the first id that was not found.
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

public final class RecyclerItemListsBinding implements ViewBinding {
  /**
   * Root row, returned by getRoot. bind casts the root view to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivListsItem;

  /**
   * A separate LinearLayoutCompat located by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayoutCompat linListsItem;

  @NonNull
  public final AppCompatTextView tvListsItem;

  private RecyclerItemListsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivListsItem, @NonNull LinearLayoutCompat linListsItem,
      @NonNull AppCompatTextView tvListsItem) {
    this.rootView = rootView;
    this.ivListsItem = ivListsItem;
    this.linListsItem = linListsItem;
    this.tvListsItem = tvListsItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed and attach set to false, the root gets layout params from parent, and the
    // call returns the row rather than parent.
    View root = inflater.inflate(R.layout.recycler_item_lists, parent, false);
    // A true flag with a null parent would fail here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The typed locals make the generic lookups cast their results, so a wrongly typed view under an
   * id throws ClassCastException.
   */
  @NonNull
  public static RecyclerItemListsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // The first null result breaks out with id still holding that id. The return is the only way
    // through without throwing.
    missingId: {
      id = R.id.ivListsItem;
      AppCompatImageView ivListsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivListsItem == null) {
        break missingId;
      }

      id = R.id.linListsItem;
      LinearLayoutCompat linListsItem = ViewBindings.findChildViewById(rootView, id);
      if (linListsItem == null) {
        break missingId;
      }

      id = R.id.tvListsItem;
      AppCompatTextView tvListsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvListsItem == null) {
        break missingId;
      }

      return new RecyclerItemListsBinding((LinearLayoutCompat) rootView, ivListsItem, linListsItem,
          tvListsItem);
    }
    // For example, if only tvListsItem is missing, id is R.id.tvListsItem when the block exits,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
