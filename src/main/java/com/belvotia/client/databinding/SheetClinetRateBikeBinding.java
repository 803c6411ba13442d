/*
 * Binds the sheet_clinet_rate_bike layout under a ConstraintLayout root. It holds a text view
 * named btnConfirm, an edit text, a LinearLayout, a rating bar, a name text view and one untyped
 * view. inflate feeds its tree to bind. bind resolves the six ids in declaration order and
 * constructs the object only when all six are found, otherwise it throws naming the first gap.
 * Callers reach every widget through final fields.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class SheetClinetRateBikeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to ConstraintLayout, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatTextView, not a button class. Any click handling has to be attached to it by the
   * caller.
   */
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatEditText etNotes;

  @NonNull
  public final LinearLayout parentBtn;

  @NonNull
  public final AppCompatRatingBar rateUser;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Declared as plain View, so whatever widget type carries this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  private SheetClinetRateBikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatEditText etNotes,
      @NonNull LinearLayout parentBtn, @NonNull AppCompatRatingBar rateUser,
      @NonNull AppCompatTextView userName, @NonNull View view) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNotes = etNotes;
    this.parentBtn = parentBtn;
    this.rateUser = rateUser;
    this.userName = userName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetClinetRateBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching. The root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetClinetRateBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and a supplied parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.sheet_clinet_rate_bike, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetClinetRateBikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six sequential checks. For example, if btnConfirm, etNotes and parentBtn resolve but
    // rateUser does not, the break leaves id at R.id.rateUser and the last two lookups are
    // skipped.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etNotes;
      AppCompatEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.parentBtn;
      LinearLayout parentBtn = ViewBindings.findChildViewById(rootView, id);
      if (parentBtn == null) {
        break missingId;
      }

      id = R.id.rateUser;
      AppCompatRatingBar rateUser = ViewBindings.findChildViewById(rootView, id);
      if (rateUser == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      // Succeeds for any view type, because no cast to a narrower class is involved.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SheetClinetRateBikeBinding((ConstraintLayout) rootView, btnConfirm, etNotes,
          parentBtn, rateUser, userName, view);
    }
    // getResourceName supplies the package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
