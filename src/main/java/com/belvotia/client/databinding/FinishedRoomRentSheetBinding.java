/*
 * Binds the finished_room_rent_sheet layout, a CardView root with one button and two text views,
 * to typed fields. Either inflate overload inflates without attaching, optionally adds the view to
 * the parent, then calls bind, which returns a binding only when all three ids are found and
 * otherwise throws naming the first missing one.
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

public final class FinishedRoomRentSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnFinishRoomRentOrder;

  @NonNull
  public final AppCompatTextView tvRequestLocationLabel;

  @NonNull
  public final AppCompatTextView tvRoomRentTitle;

  private FinishedRoomRentSheetBinding(@NonNull CardView rootView,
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
  public static FinishedRoomRentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishedRoomRentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.finished_room_rent_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishedRoomRentSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked first, then the location label, then the title; if only the title is
    // missing, id holds R.id.tvRoomRentTitle when the break reaches the throw.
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

      // The CardView cast runs only after all three lookups pass and throws ClassCastException for
      // any other root.
      return new FinishedRoomRentSheetBinding((CardView) rootView, btnFinishRoomRentOrder,
          tvRequestLocationLabel, tvRoomRentTitle);
    }
    // getResourceName expands the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
