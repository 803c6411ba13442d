/*
 * Binds a CardView layout holding a ViewPager, a ConstraintLayout, a TabLayout and three text
 * views. Either inflate overload inflates the layout and passes its root to bind. bind searches
 * the six ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find; otherwise it returns an instance whose final fields reference those views.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvotia.client.R;

public final class LocationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ViewPager locationImages;

  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvSettings;

  private LocationPermissionDialogBinding(@NonNull CardView rootView,
      @NonNull ViewPager locationImages, @NonNull ConstraintLayout scrollView,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvSettings) {
    this.rootView = rootView;
    this.locationImages = locationImages;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvHeader = tvHeader;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card itself is returned and the parent only provides layout
    // parameters. When attachToParent is true, addView is called on parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.location_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search, so a break reports the lookup that failed. For example, if
    // tvCancel is absent, id stays R.id.tvCancel, and tvHeader and tvSettings are never searched.
    missingId: {
      id = R.id.locationImages;
      ViewPager locationImages = ViewBindings.findChildViewById(rootView, id);
      if (locationImages == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The found view is assigned as a TabLayout, so a view with this id but a different class
      // throws a ClassCastException rather than the missing-id error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The root is cast to CardView here, after all lookups have succeeded; a root of another
      // type throws a ClassCastException at this point.
      return new LocationPermissionDialogBinding((CardView) rootView, locationImages, scrollView,
          tabLayout, tvCancel, tvHeader, tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
