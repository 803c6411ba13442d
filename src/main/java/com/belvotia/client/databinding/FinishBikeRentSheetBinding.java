/*
 * Binds the finish_bike_rent_sheet layout, a CardView root holding one button and two text views,
 * to typed fields. Inflating through either overload ends in bind, which looks the three children
 * up by id and returns a binding only when all are present, otherwise throwing with the missing
 * id's resource name.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class FinishBikeRentSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnFinishRoomRentOrder;

  @NonNull
  public final AppCompatTextView tvRequestLocationLabel;

  @NonNull
  public final AppCompatTextView tvRoomRentTitle;

  private FinishBikeRentSheetBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnFinishRoomRentOrder,
      @NonNull AppCompatTextView tvRequestLocationLabel,
      @NonNull AppCompatTextView tvRoomRentTitle) {
    this.rootView = rootView;
    this.btnFinishRoomRentOrder = btnFinishRoomRentOrder;
    this.tvRequestLocationLabel = tvRequestLocationLabel;
    this.tvRoomRentTitle = tvRoomRentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishBikeRentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishBikeRentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout parameters, and addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.finish_bike_rent_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishBikeRentSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run button first, then the location label, then the title; since id is set before
    // each search, if the button exists but both text views are missing the exception names
    // tvRequestLocationLabel.
    missingId: {
      id = R.id.btnFinishRoomRentOrder;
      AppCompatButton btnFinishRoomRentOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishRoomRentOrder == null) {
        break missingId;
      }

      id = R.id.tvRequestLocationLabel;
      AppCompatTextView tvRequestLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvRoomRentTitle;
      AppCompatTextView tvRoomRentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomRentTitle == null) {
        break missingId;
      }

      // The CardView cast is only reached after all three lookups succeed, and throws
      // ClassCastException if the root is another type.
      return new FinishBikeRentSheetBinding((CardView) rootView, btnFinishRoomRentOrder,
          tvRequestLocationLabel, tvRoomRentTitle);
    }
    // getResourceName gives the package-qualified name of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
