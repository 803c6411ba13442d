/*
 * Binds the showing_times_dialog layout, a CardView holding a button and a RecyclerView, to two
 * typed fields. bind requires both IDs and checks dismissBtn first. If either is absent, it throws
 * a NullPointerException naming that ID.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ShowingTimesDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton dismissBtn;

  @NonNull
  public final RecyclerView rvOpeningTimes;

  private ShowingTimesDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton dismissBtn, @NonNull RecyclerView rvOpeningTimes) {
    this.rootView = rootView;
    this.dismissBtn = dismissBtn;
    this.rvOpeningTimes = rvOpeningTimes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowingTimesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowingTimesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; parent only supplies layout parameters. The addView below
    // attaches the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.showing_times_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowingTimesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismissBtn;
      AppCompatButton dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      // Reached only if dismissBtn was found; when rvOpeningTimes is absent, id already holds
      // R.id.rvOpeningTimes for the message.
      id = R.id.rvOpeningTimes;
      RecyclerView rvOpeningTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvOpeningTimes == null) {
        break missingId;
      }

      // The cast requires the passed tree's root to be a CardView; otherwise ClassCastException is
      // thrown.
      return new ShowingTimesDialogBinding((CardView) rootView, dismissBtn, rvOpeningTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
