/*
 * Binds the finished_order_delivering_sheet layout, a CardView root with a single finish button,
 * to a typed field. Both inflate overloads end in bind, which returns the binding when the button
 * is found and otherwise throws naming the missing id.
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

public final class FinishedOrderDeliveringSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnFinishOrder;

  private FinishedOrderDeliveringSheetBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnFinishOrder) {
    this.rootView = rootView;
    this.btnFinishOrder = btnFinishOrder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishedOrderDeliveringSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishedOrderDeliveringSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added at most once, by the addView below;
    // that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.finished_order_delivering_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishedOrderDeliveringSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnFinishOrder;
      AppCompatButton btnFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishOrder == null) {
        break missingId;
      }

      // Reached only after the button lookup succeeds; a root that is not a CardView makes the
      // cast throw ClassCastException.
      return new FinishedOrderDeliveringSheetBinding((CardView) rootView, btnFinishOrder);
    }
    // id still holds the button's id, the only one looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
