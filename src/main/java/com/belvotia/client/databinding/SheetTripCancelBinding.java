/*
 * Binds the sheet_trip_cancel layout, a CardView holding a button, an edit text and a
 * NumberPicker. Both inflate overloads create the tree and pass it to bind. bind resolves the
 * three ids in order and stores them through the private constructor only when all are present. If
 * any id is absent, the result is a NullPointerException naming the first one that failed.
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

public final class SheetTripCancelBinding implements ViewBinding {
  /**
   * The CardView that bind casts from the supplied view. A root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatButton despite its prefix, and the lookup expects that type.
   */
  @NonNull
  public final AppCompatButton etTripCancelConfirm;

  @NonNull
  public final AppCompatEditText etTripCancelNote;

  /**
   * Only located here. Its value range and displayed values are not set by this binding.
   */
  @NonNull
  public final NumberPicker npTripCancelReasons;

  private SheetTripCancelBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton etTripCancelConfirm, @NonNull AppCompatEditText etTripCancelNote,
      @NonNull NumberPicker npTripCancelReasons) {
    this.rootView = rootView;
    this.etTripCancelConfirm = etTripCancelConfirm;
    this.etTripCancelNote = etTripCancelNote;
    this.npTripCancelReasons = npTripCancelReasons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetTripCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetTripCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent still yields matching layout params for
    // the root.
    View root = inflater.inflate(R.layout.sheet_trip_cancel, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetTripCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent id. A missing etTripCancelNote, for example, means
    // npTripCancelReasons is never looked up.
    missingId: {
      id = R.id.etTripCancelConfirm;
      AppCompatButton etTripCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etTripCancelConfirm == null) {
        break missingId;
      }

      id = R.id.etTripCancelNote;
      AppCompatEditText etTripCancelNote = ViewBindings.findChildViewById(rootView, id);
      if (etTripCancelNote == null) {
        break missingId;
      }

      id = R.id.npTripCancelReasons;
      NumberPicker npTripCancelReasons = ViewBindings.findChildViewById(rootView, id);
      if (npTripCancelReasons == null) {
        break missingId;
      }

      return new SheetTripCancelBinding((CardView) rootView, etTripCancelConfirm, etTripCancelNote,
          npTripCancelReasons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
