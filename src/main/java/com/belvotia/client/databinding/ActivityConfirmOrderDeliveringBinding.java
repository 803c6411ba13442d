/*
 * Binds the order-confirmation screen's layout to fifteen typed references plus its root, so
 * screen code can fill in place details, costs and the selected-images list and drive the finish
 * button and its spinner. Inflation through either inflate overload, or a caller-supplied tree,
 * feeds into bind. bind resolves each view by id in field order and stops at the first one absent.
 * Fourteen fields come from id lookups, while container is the root view itself. No state changes
 * after construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvotia.client.R;

public final class ActivityConfirmOrderDeliveringBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnFinishOrder;

  /**
   * Holds the same object as rootView, since bind assigns the root to it instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView ivPlaceSummary;

  @NonNull
  public final CardView layoutOrderCost;

  @NonNull
  public final RecyclerView rvSelectedImagesSummary;

  /**
   * A loading indicator view from the SpinKit library, matched by id like the platform widgets.
   */
  @NonNull
  public final SpinKitView spinKitFinishOrder;

  @NonNull
  public final AppCompatTextView tvDeliveringCost;

  @NonNull
  public final AppCompatTextView tvNoteForDelivery;

  @NonNull
  public final AppCompatTextView tvOrderDetails;

  @NonNull
  public final AppCompatTextView tvPlaceCategory;

  @NonNull
  public final AppCompatTextView tvPlaceDistance;

  @NonNull
  public final AppCompatTextView tvPlaceName;

  @NonNull
  public final AppCompatTextView tvPlaceRate;

  @NonNull
  public final AppCompatTextView tvReciveLocationName;

  /**
   * Only bind calls this private constructor, and it does so after checking every looked-up
   * reference for null.
   */
  private ActivityConfirmOrderDeliveringBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnFinishOrder, @NonNull RelativeLayout container,
      @NonNull AppCompatImageView ivPlaceSummary, @NonNull CardView layoutOrderCost,
      @NonNull RecyclerView rvSelectedImagesSummary, @NonNull SpinKitView spinKitFinishOrder,
      @NonNull AppCompatTextView tvDeliveringCost, @NonNull AppCompatTextView tvNoteForDelivery,
      @NonNull AppCompatTextView tvOrderDetails, @NonNull AppCompatTextView tvPlaceCategory,
      @NonNull AppCompatTextView tvPlaceDistance, @NonNull AppCompatTextView tvPlaceName,
      @NonNull AppCompatTextView tvPlaceRate, @NonNull AppCompatTextView tvReciveLocationName) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnFinishOrder = btnFinishOrder;
    this.container = container;
    this.ivPlaceSummary = ivPlaceSummary;
    this.layoutOrderCost = layoutOrderCost;
    this.rvSelectedImagesSummary = rvSelectedImagesSummary;
    this.spinKitFinishOrder = spinKitFinishOrder;
    this.tvDeliveringCost = tvDeliveringCost;
    this.tvNoteForDelivery = tvNoteForDelivery;
    this.tvOrderDetails = tvOrderDetails;
    this.tvPlaceCategory = tvPlaceCategory;
    this.tvPlaceDistance = tvPlaceDistance;
    this.tvPlaceName = tvPlaceName;
    this.tvPlaceRate = tvPlaceRate;
    this.tvReciveLocationName = tvReciveLocationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderDeliveringBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params are taken from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderDeliveringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // expects. Passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_confirm_order_delivering, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderDeliveringBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.barLayout;
      // The app bar is first fetched as a plain View because it is the root of an included layout;
      // its own binding type wraps it on the next step.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout1 = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnFinishOrder;
      AppCompatButton btnFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishOrder == null) {
        break missingId;
      }

      // Needs no null check or id lookup: the root is cast directly, so this step cannot send
      // control to the error path. It does throw ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ivPlaceSummary;
      // From here on each lookup follows the same pattern, and the id variable is reassigned
      // before each search so the error path always knows which one failed.
      AppCompatImageView ivPlaceSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceSummary == null) {
        break missingId;
      }

      id = R.id.layoutOrderCost;
      CardView layoutOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderCost == null) {
        break missingId;
      }

      id = R.id.rvSelectedImagesSummary;
      RecyclerView rvSelectedImagesSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedImagesSummary == null) {
        break missingId;
      }

      id = R.id.spinKitFinishOrder;
      // Found through the same generic lookup; the result is cast implicitly to SpinKitView on
      // assignment.
      SpinKitView spinKitFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (spinKitFinishOrder == null) {
        break missingId;
      }

      id = R.id.tvDeliveringCost;
      AppCompatTextView tvDeliveringCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveringCost == null) {
        break missingId;
      }

      id = R.id.tvNoteForDelivery;
      AppCompatTextView tvNoteForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteForDelivery == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      AppCompatTextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvPlaceCategory;
      AppCompatTextView tvPlaceCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceCategory == null) {
        break missingId;
      }

      id = R.id.tvPlaceDistance;
      AppCompatTextView tvPlaceDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDistance == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      AppCompatTextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tvPlaceRate;
      AppCompatTextView tvPlaceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceRate == null) {
        break missingId;
      }

      id = R.id.tvReciveLocationName;
      AppCompatTextView tvReciveLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvReciveLocationName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container, so both fields point at the
      // same layout.
      return new ActivityConfirmOrderDeliveringBinding((RelativeLayout) rootView, barLayout1,
          btnFinishOrder, container, ivPlaceSummary, layoutOrderCost, rvSelectedImagesSummary,
          spinKitFinishOrder, tvDeliveringCost, tvNoteForDelivery, tvOrderDetails, tvPlaceCategory,
          tvPlaceDistance, tvPlaceName, tvPlaceRate, tvReciveLocationName);
    }
    // Turns the numeric id left in id into its resource name, for example one ending in
    // id/tvPlaceRate if that view is absent, so the exception names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
