/*
 * Binds the finish_calling_trip_sheet layout, a CardView root with a single button, to a typed
 * field. Both inflate overloads end in bind, which returns the binding when the button is found
 * and otherwise throws with that id's resource name.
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

public final class FinishCallingTripSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnGotoHome;

  private FinishCallingTripSheetBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnGotoHome) {
    this.rootView = rootView;
    this.btnGotoHome = btnGotoHome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishCallingTripSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishCallingTripSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.finish_calling_trip_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishCallingTripSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnGotoHome;
      AppCompatButton btnGotoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoHome == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException; it is reached only
      // once the button lookup succeeds.
      return new FinishCallingTripSheetBinding((CardView) rootView, btnGotoHome);
    }
    // With one lookup, id can only hold the button's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
