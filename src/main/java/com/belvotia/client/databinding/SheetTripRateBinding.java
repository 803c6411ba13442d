/*
 * Binds the sheet_trip_rate layout, rooted at a CardView, to four typed views: a button, an
 * editable text field, a CustomRatingBar and a text view. inflate builds the tree and hands it to
 * bind. bind accepts a tree only if all four IDs are found, and otherwise throws a
 * NullPointerException naming the first ID not found.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;
import com.belvotia.client.utils.views.CustomRatingBar;

public final class SheetTripRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnTripRateFinish;

  @NonNull
  public final AppCompatEditText etTripRateNote;

  /**
   * Declared as CustomRatingBar, so the view found under this ID must be of that class; any other
   * widget type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomRatingBar rbTripRateValue;

  @NonNull
  public final AppCompatTextView tvTripRateAmount;

  private SheetTripRateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnTripRateFinish, @NonNull AppCompatEditText etTripRateNote,
      @NonNull CustomRatingBar rbTripRateValue, @NonNull AppCompatTextView tvTripRateAmount) {
    this.rootView = rootView;
    this.btnTripRateFinish = btnTripRateFinish;
    this.etTripRateNote = etTripRateNote;
    this.rbTripRateValue = rbTripRateValue;
    this.tvTripRateAmount = tvTripRateAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetTripRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by the inflater itself. addView
   * attaches it only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static SheetTripRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_trip_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go button, note field, rating bar, amount text; the first null stops the sequence with
   * its ID still in id. Example: a layout without etTripRateNote fails on the second lookup, and
   * the rating bar and amount text are never searched.
   */
  @NonNull
  public static SheetTripRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTripRateFinish;
      AppCompatButton btnTripRateFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnTripRateFinish == null) {
        break missingId;
      }

      id = R.id.etTripRateNote;
      AppCompatEditText etTripRateNote = ViewBindings.findChildViewById(rootView, id);
      if (etTripRateNote == null) {
        break missingId;
      }

      id = R.id.rbTripRateValue;
      CustomRatingBar rbTripRateValue = ViewBindings.findChildViewById(rootView, id);
      if (rbTripRateValue == null) {
        break missingId;
      }

      id = R.id.tvTripRateAmount;
      AppCompatTextView tvTripRateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTripRateAmount == null) {
        break missingId;
      }

      return new SheetTripRateBinding((CardView) rootView, btnTripRateFinish, etTripRateNote,
          rbTripRateValue, tvTripRateAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
