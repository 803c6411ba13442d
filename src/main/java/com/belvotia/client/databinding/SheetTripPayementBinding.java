/*
 * Binds the sheet_trip_payement layout, a CardView tree, to four typed descendants: a nested
 * CardView and three text views. inflate builds the tree and delegates to bind, which resolves all
 * four or throws a NullPointerException naming the first absent ID.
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

public final class SheetTripPayementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A second CardView inside the root card; bind finds it by ID among the descendants, not by
   * position.
   */
  @NonNull
  public final CardView cvTripPaymentCash;

  @NonNull
  public final AppCompatTextView tvCredit;

  @NonNull
  public final AppCompatTextView tvTripPaymentWallet;

  @NonNull
  public final AppCompatTextView tvTripPaymentWalletValue;

  private SheetTripPayementBinding(@NonNull CardView rootView,
      @NonNull CardView cvTripPaymentCash, @NonNull AppCompatTextView tvCredit,
      @NonNull AppCompatTextView tvTripPaymentWallet,
      @NonNull AppCompatTextView tvTripPaymentWalletValue) {
    this.rootView = rootView;
    this.cvTripPaymentCash = cvTripPaymentCash;
    this.tvCredit = tvCredit;
    this.tvTripPaymentWallet = tvTripPaymentWallet;
    this.tvTripPaymentWalletValue = tvTripPaymentWalletValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetTripPayementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false returns a detached root that already has layout
   * parameters for that parent. Passing true adds it via addView, which requires a non-null
   * parent.
   */
  @NonNull
  public static SheetTripPayementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_trip_payement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order cvTripPaymentCash, tvCredit, tvTripPaymentWallet,
   * tvTripPaymentWalletValue. If, say, tvCredit is missing, id stays R.id.tvCredit, the last two
   * lookups never run and the exception reports tvCredit.
   */
  @NonNull
  public static SheetTripPayementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvTripPaymentCash;
      CardView cvTripPaymentCash = ViewBindings.findChildViewById(rootView, id);
      if (cvTripPaymentCash == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      AppCompatTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvTripPaymentWallet;
      AppCompatTextView tvTripPaymentWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvTripPaymentWallet == null) {
        break missingId;
      }

      id = R.id.tvTripPaymentWalletValue;
      AppCompatTextView tvTripPaymentWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTripPaymentWalletValue == null) {
        break missingId;
      }

      // The root must itself be a CardView, otherwise the cast throws ClassCastException after all
      // four lookups succeed.
      return new SheetTripPayementBinding((CardView) rootView, cvTripPaymentCash, tvCredit,
          tvTripPaymentWallet, tvTripPaymentWalletValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
