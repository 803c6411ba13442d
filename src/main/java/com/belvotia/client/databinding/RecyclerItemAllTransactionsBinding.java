/*
 * Binds the recycler_item_all_transactions layout: a CardView root holding a nested card and three
 * text views. inflate produces the tree and hands it to bind. bind finds each id in a fixed order
 * and builds the object only when all four exist. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class RecyclerItemAllTransactionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A separate CardView found by its own id inside the root card. It is not the root itself.
   */
  @NonNull
  public final CardView holderUserImage;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvTransactionDate;

  @NonNull
  public final AppCompatTextView tvTransactionType;

  private RecyclerItemAllTransactionsBinding(@NonNull CardView rootView,
      @NonNull CardView holderUserImage, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvTransactionDate, @NonNull AppCompatTextView tvTransactionType) {
    this.rootView = rootView;
    this.holderUserImage = holderUserImage;
    this.tvAmount = tvAmount;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAllTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attach set to false gives the root layout params from parent, and makes
    // the call return this item's root instead of parent.
    View root = inflater.inflate(R.layout.recycler_item_all_transactions, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to CardView in the return requires the layout root to be a card.
   */
  @NonNull
  public static RecyclerItemAllTransactionsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed. Only the
    // return inside the block avoids the throw below.
    missingId: {
      id = R.id.holderUserImage;
      CardView holderUserImage = ViewBindings.findChildViewById(rootView, id);
      if (holderUserImage == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      AppCompatTextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      AppCompatTextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      return new RecyclerItemAllTransactionsBinding((CardView) rootView, holderUserImage, tvAmount,
          tvTransactionDate, tvTransactionType);
    }
    // For example, if only tvTransactionDate is missing, the first two lookups pass, id is
    // R.id.tvTransactionDate, and its resource name ends in id/tvTransactionDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
