/*
 * Binds confirm_date_room_rent_sheet, a CardView root, to a confirm button, the RelativeLayouts
 * layoutSelectDate and layoutSelectTime, and the text views tvSelectedDate and tvSelectedTime.
 * Both inflate methods pass the tree to bind. bind returns a binding only when all five children
 * are found and throws otherwise.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ConfirmDateRoomRentSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirmTripRoomRent;

  @NonNull
  public final RelativeLayout layoutSelectDate;

  @NonNull
  public final RelativeLayout layoutSelectTime;

  @NonNull
  public final AppCompatTextView tvSelectedDate;

  @NonNull
  public final AppCompatTextView tvSelectedTime;

  /**
   * bind is the only caller and passes views in declaration order. The two RelativeLayouts share a
   * type, as do the two text views, so swapped arguments would still compile.
   */
  private ConfirmDateRoomRentSheetBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnConfirmTripRoomRent, @NonNull RelativeLayout layoutSelectDate,
      @NonNull RelativeLayout layoutSelectTime, @NonNull AppCompatTextView tvSelectedDate,
      @NonNull AppCompatTextView tvSelectedTime) {
    this.rootView = rootView;
    this.btnConfirmTripRoomRent = btnConfirmTripRoomRent;
    this.layoutSelectDate = layoutSelectDate;
    this.layoutSelectTime = layoutSelectTime;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSelectedTime = tvSelectedTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDateRoomRentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDateRoomRentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_date_room_rent_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDateRoomRentSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order: button, date row, time row, date text, time text. If the layout
    // lacks only tvSelectedTime, four succeed, the fifth breaks out, and id equals
    // R.id.tvSelectedTime at the throw.
    missingId: {
      id = R.id.btnConfirmTripRoomRent;
      AppCompatButton btnConfirmTripRoomRent = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTripRoomRent == null) {
        break missingId;
      }

      id = R.id.layoutSelectDate;
      RelativeLayout layoutSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDate == null) {
        break missingId;
      }

      id = R.id.layoutSelectTime;
      RelativeLayout layoutSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTime == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      AppCompatTextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvSelectedTime;
      AppCompatTextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      return new ConfirmDateRoomRentSheetBinding((CardView) rootView, btnConfirmTripRoomRent,
          layoutSelectDate, layoutSelectTime, tvSelectedDate, tvSelectedTime);
    }
    // The thrown type is NullPointerException even though nothing was dereferenced. Code catching
    // errors from bind should expect it for any absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
