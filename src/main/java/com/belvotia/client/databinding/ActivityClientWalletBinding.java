/*
 * Binds the wallet screen's layout to typed view references so callers reach its views without
 * repeated lookups. Callers either inflate the layout resource through one of the two inflate
 * overloads or hand an existing view tree to bind. Both paths end in bind, which looks up each
 * required view in field order. It then builds the instance or throws on the first id it cannot
 * find. An instance holds nothing but these references, fixed at construction.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityClientWalletBinding implements ViewBinding {
  /**
   * Top of the tree; kept private and exposed through getRoot, which narrows the interface's View
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as the nested binding of the included app bar rather than as a plain view, so the bar's
   * inner views are reached through this object's own fields.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatTextView btnAddBalance;

  @NonNull
  public final CardView cardItems;

  @NonNull
  public final RelativeLayout emptyLayoutTransactions;

  @NonNull
  public final AppCompatTextView lastTransaction;

  @NonNull
  public final RelativeLayout loadingContainerWallet;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final AppCompatTextView tvCurrentBalance;

  @NonNull
  public final AppCompatTextView tvWalletSallary;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * reference passed here has already passed a non-null check.
   */
  private ActivityClientWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatTextView btnAddBalance, @NonNull CardView cardItems,
      @NonNull RelativeLayout emptyLayoutTransactions, @NonNull AppCompatTextView lastTransaction,
      @NonNull RelativeLayout loadingContainerWallet, @NonNull RecyclerView rvTransaction,
      @NonNull AppCompatTextView tvCurrentBalance, @NonNull AppCompatTextView tvWalletSallary) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnAddBalance = btnAddBalance;
    this.cardItems = cardItems;
    this.emptyLayoutTransactions = emptyLayoutTransactions;
    this.lastTransaction = lastTransaction;
    this.loadingContainerWallet = loadingContainerWallet;
    this.rvTransaction = rvTransaction;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvWalletSallary = tvWalletSallary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater would return the parent
    // instead of the inflated view, and bind needs the inflated view. The parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_client_wallet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientWalletBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.barLayout;
      // Searches the descendants of rootView for this id; a null result jumps past the whole block
      // to the error path below.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // The found view is the included layout's root, and the nested type's bind wraps it in its
      // own binding.
      AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout1 = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnAddBalance;
      AppCompatTextView btnAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBalance == null) {
        break missingId;
      }

      id = R.id.cardItems;
      CardView cardItems = ViewBindings.findChildViewById(rootView, id);
      if (cardItems == null) {
        break missingId;
      }

      id = R.id.emptyLayoutTransactions;
      RelativeLayout emptyLayoutTransactions = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutTransactions == null) {
        break missingId;
      }

      id = R.id.lastTransaction;
      AppCompatTextView lastTransaction = ViewBindings.findChildViewById(rootView, id);
      if (lastTransaction == null) {
        break missingId;
      }

      id = R.id.loadingContainerWallet;
      RelativeLayout loadingContainerWallet = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerWallet == null) {
        break missingId;
      }

      id = R.id.rvTransaction;
      RecyclerView rvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvTransaction == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      AppCompatTextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletSallary;
      AppCompatTextView tvWalletSallary = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletSallary == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityClientWalletBinding((ConstraintLayout) rootView, barLayout1, btnAddBalance,
          cardItems, emptyLayoutTransactions, lastTransaction, loadingContainerWallet, rvTransaction,
          tvCurrentBalance, tvWalletSallary);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. A missing
    // tvCurrentBalance, for example, gives a message ending in id/tvCurrentBalance, in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
