/*
 * Holds the views of the select_payement_type layout: two CardView choices plus two text views,
 * all under a CardView root. Both inflate overloads end in bind. bind checks the four ids in
 * declaration order and builds the object only when every one resolves. A failed lookup becomes a
 * NullPointerException that names the first absent id, so a layout edit that drops or retypes one
 * of these views shows up at inflation.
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

public final class SelectPayementTypeBinding implements ViewBinding {
  /**
   * The outer CardView. The cvTripPaymentCash and cvTripPaymentWallet fields are separate
   * CardViews found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvTripPaymentCash;

  @NonNull
  public final CardView cvTripPaymentWallet;

  @NonNull
  public final AppCompatTextView tvTripPaymentWallet;

  /**
   * Found as its own view, distinct from tvTripPaymentWallet. Each needs its own id in the layout.
   */
  @NonNull
  public final AppCompatTextView tvTripPaymentWalletValue;

  private SelectPayementTypeBinding(@NonNull CardView rootView,
      @NonNull CardView cvTripPaymentCash, @NonNull CardView cvTripPaymentWallet,
      @NonNull AppCompatTextView tvTripPaymentWallet,
      @NonNull AppCompatTextView tvTripPaymentWalletValue) {
    this.rootView = rootView;
    this.cvTripPaymentCash = cvTripPaymentCash;
    this.cvTripPaymentWallet = cvTripPaymentWallet;
    this.tvTripPaymentWallet = tvTripPaymentWallet;
    this.tvTripPaymentWalletValue = tvTripPaymentWalletValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPayementTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root's layout_* attributes then go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPayementTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still generates layout params
    // for the root.
    View root = inflater.inflate(R.layout.select_payement_type, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPayementTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Worked case: if both CardViews resolve but tvTripPaymentWallet does not, the third check
    // breaks, the fourth lookup never runs, and the message names tvTripPaymentWallet.
    missingId: {
      id = R.id.cvTripPaymentCash;
      CardView cvTripPaymentCash = ViewBindings.findChildViewById(rootView, id);
      if (cvTripPaymentCash == null) {
        break missingId;
      }

      id = R.id.cvTripPaymentWallet;
      CardView cvTripPaymentWallet = ViewBindings.findChildViewById(rootView, id);
      if (cvTripPaymentWallet == null) {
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

      // The root cast throws ClassCastException if the passed view is not a CardView.
      return new SelectPayementTypeBinding((CardView) rootView, cvTripPaymentCash,
          cvTripPaymentWallet, tvTripPaymentWallet, tvTripPaymentWalletValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
