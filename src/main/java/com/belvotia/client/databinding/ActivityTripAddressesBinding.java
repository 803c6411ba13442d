/*
 * Binds the activity_trip_addresses layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up nine child views by id and passes
 * them, with the root, to the private constructor. Every field is final and set once, so one
 * binding describes one inflated tree for its whole life. A missing id stops construction with an
 * exception rather than yielding a binding with null fields.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityTripAddressesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to FrameLayout, so a root of another
   * class fails with ClassCastException when the binding is constructed, after all lookups have
   * passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivTripAddressesEnd;

  @NonNull
  public final AppCompatImageView ivTripAddressesLine;

  @NonNull
  public final AppCompatImageView ivTripAddressesStart;

  @NonNull
  public final RelativeLayout relTripAddresses;

  @NonNull
  public final RecyclerView rvTripAddresses;

  @NonNull
  public final AppCompatTextView tvTripAddressesEnd;

  @NonNull
  public final AppCompatTextView tvTripAddressesMap;

  @NonNull
  public final AppCompatTextView tvTripAddressesSaved;

  @NonNull
  public final AppCompatTextView tvTripAddressesStart;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already null-checked
   * every argument. The parameter order must match the call in bind.
   */
  private ActivityTripAddressesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivTripAddressesEnd, @NonNull AppCompatImageView ivTripAddressesLine,
      @NonNull AppCompatImageView ivTripAddressesStart, @NonNull RelativeLayout relTripAddresses,
      @NonNull RecyclerView rvTripAddresses, @NonNull AppCompatTextView tvTripAddressesEnd,
      @NonNull AppCompatTextView tvTripAddressesMap, @NonNull AppCompatTextView tvTripAddressesSaved,
      @NonNull AppCompatTextView tvTripAddressesStart) {
    this.rootView = rootView;
    this.ivTripAddressesEnd = ivTripAddressesEnd;
    this.ivTripAddressesLine = ivTripAddressesLine;
    this.ivTripAddressesStart = ivTripAddressesStart;
    this.relTripAddresses = relTripAddresses;
    this.rvTripAddresses = rvTripAddresses;
    this.tvTripAddressesEnd = tvTripAddressesEnd;
    this.tvTripAddressesMap = tvTripAddressesMap;
    this.tvTripAddressesSaved = tvTripAddressesSaved;
    this.tvTripAddressesStart = tvTripAddressesStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout_ attributes get no parent to be
   * resolved against. The caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityTripAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityTripAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's own root. Passing parent still lets the root's layout params be built for
    // that parent, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_trip_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup in progress, so after a break it names the view that was
   * not found. Lookups run in field order and stop at the first miss, so only one absent view is
   * reported even when several are missing.
   */
  @NonNull
  public static ActivityTripAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTripAddressesEnd;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when nothing matches, and each check below catches that.
      AppCompatImageView ivTripAddressesEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivTripAddressesEnd == null) {
        break missingId;
      }

      id = R.id.ivTripAddressesLine;
      AppCompatImageView ivTripAddressesLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTripAddressesLine == null) {
        break missingId;
      }

      id = R.id.ivTripAddressesStart;
      AppCompatImageView ivTripAddressesStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTripAddressesStart == null) {
        break missingId;
      }

      id = R.id.relTripAddresses;
      RelativeLayout relTripAddresses = ViewBindings.findChildViewById(rootView, id);
      if (relTripAddresses == null) {
        break missingId;
      }

      id = R.id.rvTripAddresses;
      RecyclerView rvTripAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvTripAddresses == null) {
        break missingId;
      }

      id = R.id.tvTripAddressesEnd;
      AppCompatTextView tvTripAddressesEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTripAddressesEnd == null) {
        break missingId;
      }

      id = R.id.tvTripAddressesMap;
      AppCompatTextView tvTripAddressesMap = ViewBindings.findChildViewById(rootView, id);
      if (tvTripAddressesMap == null) {
        break missingId;
      }

      id = R.id.tvTripAddressesSaved;
      AppCompatTextView tvTripAddressesSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvTripAddressesSaved == null) {
        break missingId;
      }

      id = R.id.tvTripAddressesStart;
      AppCompatTextView tvTripAddressesStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTripAddressesStart == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what lets the fields be
      // declared @NonNull.
      return new ActivityTripAddressesBinding((FrameLayout) rootView, ivTripAddressesEnd,
          ivTripAddressesLine, ivTripAddressesStart, relTripAddresses, rvTripAddresses,
          tvTripAddressesEnd, tvTripAddressesMap, tvTripAddressesSaved, tvTripAddressesStart);
    }
    // Example: if rvTripAddresses is absent, id still holds R.id.rvTripAddresses, and the message
    // ends with its full resource name in package:id/rvTripAddresses form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
