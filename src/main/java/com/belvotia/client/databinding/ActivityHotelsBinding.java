/*
 * Holds typed references to the views of the activity_hotels layout, either by inflating that
 * layout or by binding a view tree that is already inflated. Both inflate overloads end in bind.
 * bind looks up each required child id in a fixed order and throws on the first one it cannot
 * find, so a binding that gets built has every field set. The root is a LinearLayoutCompat that
 * doubles as the container field, and the bar layout is wrapped in its own nested binding.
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

public final class ActivityHotelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding built from the child found under R.id.barLayout, rather than the raw view.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  /**
   * Same object as rootView, since bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView rvHotels;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHotels;

  private ActivityHotelsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull LinearLayoutCompat container, @NonNull RelativeLayout emptyLayout,
      @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView rvHotels,
      @NonNull SwipeRefreshLayout swipeRefreshHotels) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.loadingContainer = loadingContainer;
    this.rvHotels = rvHotels;
    this.swipeRefreshHotels = swipeRefreshHotels;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the view itself. The parent still
    // supplies layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      View barLayout;
      id = R.id.barLayout;
      barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      // This cast throws ClassCastException if the given root is not a LinearLayoutCompat, before
      // empty_layout is searched.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.rvHotels;
      RecyclerView rvHotels = ViewBindings.findChildViewById(rootView, id);
      if (rvHotels == null) {
        break missingId;
      }

      id = R.id.swipeRefreshHotels;
      SwipeRefreshLayout swipeRefreshHotels = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHotels == null) {
        break missingId;
      }

      return new ActivityHotelsBinding((LinearLayoutCompat) rootView, binding_barLayout, container,
          emptyLayout, loadingContainer, rvHotels, swipeRefreshHotels);
    }
    // Turns the id left by the break into its resource name; for example, a missing empty_layout
    // gives a message ending in id/empty_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
