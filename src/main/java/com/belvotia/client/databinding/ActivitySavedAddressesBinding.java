/*
 * Binds the activity_saved_addresses layout to typed fields for an add button, a container layout,
 * a RecyclerView list and a SpinKitView loading indicator. The static inflate methods build the
 * view tree and pass its root to bind, which finds the four children in order. bind returns a
 * filled binding only when all four are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvotia.client.R;

public final class ActivitySavedAddressesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSavedAddressesAdd;

  @NonNull
  public final RelativeLayout relSavedAddresses;

  @NonNull
  public final RecyclerView rvSavedAddresses;

  @NonNull
  public final SpinKitView skvSavedAddressesAdd;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivitySavedAddressesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSavedAddressesAdd, @NonNull RelativeLayout relSavedAddresses,
      @NonNull RecyclerView rvSavedAddresses, @NonNull SpinKitView skvSavedAddressesAdd) {
    this.rootView = rootView;
    this.btnSavedAddressesAdd = btnSavedAddressesAdd;
    this.relSavedAddresses = relSavedAddresses;
    this.rvSavedAddresses = rvSavedAddresses;
    this.skvSavedAddressesAdd = skvSavedAddressesAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the root view; adding to parent is a separate step
    // that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saved_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four views in declaration order, so with several absent, the button's id is
   * reported first if it is among them.
   */
  @NonNull
  public static ActivitySavedAddressesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnSavedAddressesAdd;
      AppCompatButton btnSavedAddressesAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedAddressesAdd == null) {
        break missingId;
      }

      id = R.id.relSavedAddresses;
      RelativeLayout relSavedAddresses = ViewBindings.findChildViewById(rootView, id);
      if (relSavedAddresses == null) {
        break missingId;
      }

      id = R.id.rvSavedAddresses;
      RecyclerView rvSavedAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedAddresses == null) {
        break missingId;
      }

      id = R.id.skvSavedAddressesAdd;
      SpinKitView skvSavedAddressesAdd = ViewBindings.findChildViewById(rootView, id);
      if (skvSavedAddressesAdd == null) {
        break missingId;
      }

      // This screen has no container field, so the root type is checked only here: a root that is
      // not a FrameLayout passes all four lookups and then fails this cast with
      // ClassCastException.
      return new ActivitySavedAddressesBinding((FrameLayout) rootView, btnSavedAddressesAdd,
          relSavedAddresses, rvSavedAddresses, skvSavedAddressesAdd);
    }
    // id is the one set just before the break, for example R.id.rvSavedAddresses when the list is
    // missing, and is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
