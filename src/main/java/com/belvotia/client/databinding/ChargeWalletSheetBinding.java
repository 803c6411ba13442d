/*
 * Binds charge_wallet_sheet, a CardView-rooted layout, to its charge button and amount field. Both
 * are looked up once in bind, and either inflate method leads into bind.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ChargeWalletSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCharge;

  @NonNull
  public final AppCompatEditText etAmount;

  private ChargeWalletSheetBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCharge,
      @NonNull AppCompatEditText etAmount) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeWalletSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeWalletSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.charge_wallet_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeWalletSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, btn_charge then et_amount. The first null one leaves its id in
    // id, so the exception names only that view even if both are absent.
    missingId: {
      id = R.id.btn_charge;
      AppCompatButton btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      return new ChargeWalletSheetBinding((CardView) rootView, btnCharge, etAmount);
    }
    // getResourceName turns the int id into its package:type/entry name. When the amount field is
    // missing, the message therefore ends in id/et_amount rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
