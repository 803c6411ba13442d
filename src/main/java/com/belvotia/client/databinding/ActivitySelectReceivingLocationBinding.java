/*
 * Binds the activity_select_receiving_location layout to typed fields: a location-entry layout,
 * the included bar, a confirm button, an icon, a note field and a loading container. inflate
 * builds the tree and hands it to bind. bind checks each id in turn and either constructs the
 * binding or throws a NullPointerException naming the first missing view.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

/**
 * Every public view field is final and non-null once constructed, because bind rejects the layout
 * before construction if any of them is missing.
 */
public final class ActivitySelectReceivingLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat EnterLocationLayout;

  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnConfirmLocation;

  @NonNull
  public final AppCompatImageView chooseIcon;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final RelativeLayout loadingFinishDeliveryOrder;

  private ActivitySelectReceivingLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat EnterLocationLayout,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnConfirmLocation, @NonNull AppCompatImageView chooseIcon,
      @NonNull AppCompatEditText etNote, @NonNull RelativeLayout loadingFinishDeliveryOrder) {
    this.rootView = rootView;
    this.EnterLocationLayout = EnterLocationLayout;
    this.barLayout = barLayout;
    this.btnConfirmLocation = btnConfirmLocation;
    this.chooseIcon = chooseIcon;
    this.etNote = etNote;
    this.loadingFinishDeliveryOrder = loadingFinishDeliveryOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectReceivingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectReceivingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater returns the layout root while still taking
    // layout params from parent when one is given.
    View root = inflater.inflate(R.layout.activity_select_receiving_location, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectReceivingLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.EnterLocationLayout;
      LinearLayoutCompat EnterLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (EnterLocationLayout == null) {
        break missingId;
      }

      id = R.id.barLayout;
      // Only the included bar's root is checked here. Its inner views are handled by the nested
      // binding's bind on the next line.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // Failures raised inside this nested bind propagate as they are, not through the missingId
      // path.
      AppBarWhiteTitleOnlyBlackHoloBackBinding barLayoutBinding = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnConfirmLocation;
      AppCompatButton btnConfirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLocation == null) {
        break missingId;
      }

      id = R.id.chooseIcon;
      AppCompatImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.etNote;
      // The lookup is typed to AppCompatEditText, so a view with this id of an unrelated type
      // would cause a ClassCastException on assignment.
      AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.loadingFinishDeliveryOrder;
      RelativeLayout loadingFinishDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (loadingFinishDeliveryOrder == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivitySelectReceivingLocationBinding((RelativeLayout) rootView,
          EnterLocationLayout, barLayoutBinding, btnConfirmLocation, chooseIcon, etNote,
          loadingFinishDeliveryOrder);
    }
    // For example, if etNote is missing, the break leaves id at R.id.etNote, and the exception
    // message carries its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
