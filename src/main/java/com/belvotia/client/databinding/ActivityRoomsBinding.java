/*
 * Binds the activity_rooms layout, whose LinearLayoutCompat root holds an included app bar, two
 * RelativeLayouts, a RecyclerView and a SwipeRefreshLayout. bind resolves the app bar through its
 * own binding and takes container from the root. It then checks the four remaining ids in order
 * and throws on the first one that is absent.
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

public final class ActivityRoomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  /**
   * Same object as rootView. bind sets it by casting the root rather than by searching for it.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout emptyLayoutRooms;

  @NonNull
  public final RelativeLayout loadingContainerRooms;

  @NonNull
  public final RecyclerView rvHotels;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshRooms;

  private ActivityRoomsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull LinearLayoutCompat container, @NonNull RelativeLayout emptyLayoutRooms,
      @NonNull RelativeLayout loadingContainerRooms, @NonNull RecyclerView rvHotels,
      @NonNull SwipeRefreshLayout swipeRefreshRooms) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.emptyLayoutRooms = emptyLayoutRooms;
    this.loadingContainerRooms = loadingContainerRooms;
    this.rvHotels = rvHotels;
    this.swipeRefreshRooms = swipeRefreshRooms;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The manual addView below attaches
    // instead, and it requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomsBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to the error below.
    int id;
    // Every failed check assigns id and breaks to the throw after the block, while success returns
    // from inside it, so id is always set when the throw is reached.
    missingId: {
      View barLayout = ViewBindings.findChildViewById(rootView, R.id.barLayout);
      if (barLayout != null) {
        AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);
        // findChildViewById searches only the root's descendants, so it cannot return the root
        // itself. This cast fails with a ClassCastException if the root is not a
        // LinearLayoutCompat.
        LinearLayoutCompat container = (LinearLayoutCompat) rootView;

        RelativeLayout emptyLayoutRooms = ViewBindings.findChildViewById(rootView, R.id.empty_layout_rooms);
        if (emptyLayoutRooms == null) {
          id = R.id.empty_layout_rooms;
          break missingId;
        }

        RelativeLayout loadingContainerRooms = ViewBindings.findChildViewById(rootView, R.id.loading_container_rooms);
        if (loadingContainerRooms == null) {
          id = R.id.loading_container_rooms;
          break missingId;
        }

        RecyclerView rvHotels = ViewBindings.findChildViewById(rootView, R.id.rv_hotels);
        if (rvHotels == null) {
          id = R.id.rv_hotels;
          break missingId;
        }

        SwipeRefreshLayout swipeRefreshRooms = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_rooms);
        if (swipeRefreshRooms == null) {
          id = R.id.swipe_refresh_rooms;
          break missingId;
        }

        return new ActivityRoomsBinding((LinearLayoutCompat) rootView, binding_barLayout, container,
            emptyLayoutRooms, loadingContainerRooms, rvHotels, swipeRefreshRooms);
      }
      else {
        id = R.id.barLayout;
      }
    }
    // With rv_hotels missing, id is R.id.rv_hotels and the message reads "Missing required view
    // with ID: " plus a name of the form package:id/rv_hotels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
