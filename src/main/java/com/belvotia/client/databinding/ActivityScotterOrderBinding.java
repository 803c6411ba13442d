/*
 * Binds the scooter list screen, whose LinearLayoutCompat root holds an app bar, a RecyclerView
 * inside a SwipeRefreshLayout, and separate empty-state and loading containers. inflate builds
 * activity_scotter_order and hands its root to bind, which can also be called on a tree that is
 * already inflated. bind resolves each id in turn and returns a complete instance, or throws an
 * exception for the first id it does not find; the resulting fields stay fixed.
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

public final class ActivityScotterOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  /**
   * Alias of rootView: bind uses the root cast to LinearLayoutCompat rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout emptyLayoutScoters;

  @NonNull
  public final RelativeLayout loadingContainerScoters;

  @NonNull
  public final RecyclerView rvScooters;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshScoters;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ActivityScotterOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull LinearLayoutCompat container, @NonNull RelativeLayout emptyLayoutScoters,
      @NonNull RelativeLayout loadingContainerScoters, @NonNull RecyclerView rvScooters,
      @NonNull SwipeRefreshLayout swipeRefreshScoters) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.emptyLayoutScoters = emptyLayoutScoters;
    this.loadingContainerScoters = loadingContainerScoters;
    this.rvScooters = rvScooters;
    this.swipeRefreshScoters = swipeRefreshScoters;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScotterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScotterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so when attaching is asked for it happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scotter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScotterOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the code after it, where id still names the view
    // that was not found.
    missingId: {
      id = R.id.barLayout;
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      // id is not set for this step, so a root of the wrong type raises ClassCastException instead
      // of the missing-view message.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.emptyLayoutScoters;
      RelativeLayout emptyLayoutScoters = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutScoters == null) {
        break missingId;
      }

      id = R.id.loadingContainerScoters;
      RelativeLayout loadingContainerScoters = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerScoters == null) {
        break missingId;
      }

      id = R.id.rvScooters;
      // findChildViewById yields null rather than throwing when no view under rootView has this
      // id.
      RecyclerView rvScooters = ViewBindings.findChildViewById(rootView, id);
      if (rvScooters == null) {
        break missingId;
      }

      id = R.id.swipeRefreshScoters;
      SwipeRefreshLayout swipeRefreshScoters = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshScoters == null) {
        break missingId;
      }

      // Reached only when all five looked-up views exist; the root is cast again so rootView and
      // container hold one object.
      return new ActivityScotterOrderBinding((LinearLayoutCompat) rootView, binding_barLayout,
          container, emptyLayoutScoters, loadingContainerScoters, rvScooters, swipeRefreshScoters);
    }
    // For example, a layout without swipeRefreshScoters passes the four earlier checks and leaves
    // id at R.id.swipeRefreshScoters, so the message ends with that view's name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
