/*
 * Binds the activity_select_resturant layout to typed fields: the included bar, two RecyclerViews,
 * a SwipeRefreshLayout, and empty-state and loading containers. inflate creates the tree from the
 * layout and passes it to bind. bind finds each child by id and constructs the binding only if
 * none is missing; otherwise it throws a NullPointerException with the missing view's resource
 * name.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivitySelectResturantBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  /**
   * Not a separate child: bind fills it with the root view itself, so container and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout emptyLayoutPlaces;

  @NonNull
  public final RelativeLayout loadingContainerPlaces;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final RecyclerView rvPlacesCategories;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshPlaces;

  private ActivitySelectResturantBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull LinearLayoutCompat container, @NonNull RelativeLayout emptyLayoutPlaces,
      @NonNull RelativeLayout loadingContainerPlaces, @NonNull RecyclerView rvPlaces,
      @NonNull RecyclerView rvPlacesCategories,
      @NonNull SwipeRefreshLayout swipeRefreshPlaces) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.emptyLayoutPlaces = emptyLayoutPlaces;
    this.loadingContainerPlaces = loadingContainerPlaces;
    this.rvPlaces = rvPlaces;
    this.rvPlacesCategories = rvPlacesCategories;
    this.swipeRefreshPlaces = swipeRefreshPlaces;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectResturantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectResturantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root rather than parent. Attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_select_resturant, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectResturantBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.barLayout;
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // The nested bind validates the bar's own contents, and anything it throws escapes without
      // going through the missingId path.
      AppBarWhiteTitleOnlyBlackHoloBackBinding barLayoutBinding = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      // Taken from the root by cast rather than by lookup, so id is not set here and no null check
      // is needed. A root of any other type causes a ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.emptyLayoutPlaces;
      RelativeLayout emptyLayoutPlaces = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutPlaces == null) {
        break missingId;
      }

      id = R.id.loadingContainerPlaces;
      RelativeLayout loadingContainerPlaces = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerPlaces == null) {
        break missingId;
      }

      id = R.id.rvPlaces;
      RecyclerView rvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }

      id = R.id.rvPlacesCategories;
      RecyclerView rvPlacesCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvPlacesCategories == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPlaces;
      // Like every lookup here, this searches under rootView only, so the SwipeRefreshLayout can
      // sit at any depth below the root but cannot be the root itself.
      SwipeRefreshLayout swipeRefreshPlaces = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPlaces == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The same root object is passed twice, once as
      // rootView and once as container.
      return new ActivitySelectResturantBinding((LinearLayoutCompat) rootView, barLayoutBinding,
          container, emptyLayoutPlaces, loadingContainerPlaces, rvPlaces, rvPlacesCategories,
          swipeRefreshPlaces);
    }
    // For example, if rvPlaces is missing, the bar and both layouts before it were found, id holds
    // R.id.rvPlaces, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
