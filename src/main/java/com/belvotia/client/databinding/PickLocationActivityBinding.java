/*
 * Holds typed references to the views of the pick_location_activity layout, so callers do not have
 * to look each one up. Callers get an instance in one of two ways: inflate builds the view tree
 * and passes it to bind, or bind is called directly on an existing tree. bind checks every
 * required id before calling the private constructor, so a returned object has no null fields. The
 * bar layout is exposed as its own binding object rather than as a plain view.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class PickLocationActivityBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the root view to RelativeLayout, so any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat EnterLocationLayout;

  /**
   * Binding for the included bar. It is built by that type's own bind from the view found under
   * the barLayout id.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnConfirmLocation;

  @NonNull
  public final AppCompatImageView chooseIcon;

  private PickLocationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat EnterLocationLayout,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnConfirmLocation, @NonNull AppCompatImageView chooseIcon) {
    this.rootView = rootView;
    this.EnterLocationLayout = EnterLocationLayout;
    this.barLayout = barLayout;
    this.btnConfirmLocation = btnConfirmLocation;
    this.chooseIcon = chooseIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * one-argument overload passes null and false, so it never attaches.
   */
  @NonNull
  public static PickLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. It also makes the call return the layout's own root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.pick_location_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PickLocationActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. The block can only
    // finish normally through its return, so any code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.EnterLocationLayout;
      LinearLayoutCompat EnterLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (EnterLocationLayout == null) {
        break missingId;
      }

      id = R.id.barLayout;
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as the barLayout lookup succeeds, before the
      // remaining ids are checked.
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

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

      return new PickLocationActivityBinding((RelativeLayout) rootView, EnterLocationLayout,
          binding_barLayout, btnConfirmLocation, chooseIcon);
    }
    // For example, if chooseIcon is absent, id still holds R.id.chooseIcon here, and the message
    // names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
