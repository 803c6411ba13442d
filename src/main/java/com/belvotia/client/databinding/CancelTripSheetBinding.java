/*
 * Binds the cancel_trip_sheet layout, whose root is a CardView, to typed fields for its cancel
 * button, note field and NumberPicker. Both inflate methods end in bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves every child once, so later access is a plain
 * field read.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class CancelTripSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancelTrip;

  @NonNull
  public final AppCompatEditText etCancelNote;

  @NonNull
  public final NumberPicker npCancelReason;

  private CancelTripSheetBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancelTrip, @NonNull AppCompatEditText etCancelNote,
      @NonNull NumberPicker npCancelReason) {
    this.rootView = rootView;
    this.btnCancelTrip = btnCancelTrip;
    this.etCancelNote = etCancelNote;
    this.npCancelReason = npCancelReason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelTripSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelTripSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but a given parent still supplies the root's layout
    // params. Attaching happens by hand below, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cancel_trip_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelTripSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was absent. For example, a tree without npCancelReason reaches the throw with id equal to
    // R.id.npCancelReason.
    missingId: {
      id = R.id.btnCancelTrip;
      AppCompatButton btnCancelTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTrip == null) {
        break missingId;
      }

      id = R.id.etCancelNote;
      AppCompatEditText etCancelNote = ViewBindings.findChildViewById(rootView, id);
      if (etCancelNote == null) {
        break missingId;
      }

      id = R.id.npCancelReason;
      NumberPicker npCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (npCancelReason == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a CardView.
      return new CancelTripSheetBinding((CardView) rootView, btnCancelTrip, etCancelNote,
          npCancelReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
