/*
 * Binds the finished_reserve_scooter_sheet layout, a CardView root with one button, to a typed
 * field. The single-argument inflate passes a null parent and no attaching; both overloads finish
 * in bind, which throws with the resource name if the button id is absent.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class FinishedReserveScooterSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnFinishScooterOrder;

  private FinishedReserveScooterSheetBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnFinishScooterOrder) {
    this.rootView = rootView;
    this.btnFinishScooterOrder = btnFinishScooterOrder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishedReserveScooterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishedReserveScooterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.finished_reserve_scooter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishedReserveScooterSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnFinishScooterOrder;
      AppCompatButton btnFinishScooterOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishScooterOrder == null) {
        break missingId;
      }

      // The CardView cast happens only after the lookup succeeds and throws ClassCastException for
      // any other root type.
      return new FinishedReserveScooterSheetBinding((CardView) rootView, btnFinishScooterOrder);
    }
    // The message carries the full resource name of the button's id, the only id this method
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
