/*
 * Binds the activity_show_all_reviews layout to typed fields: the included bar, a reviews
 * RecyclerView, a SwipeRefreshLayout, and empty-state and loading containers. inflate produces the
 * view tree and passes it to bind. bind finds each child by id, builds the nested bar binding, and
 * throws a NullPointerException for the first missing id instead of returning a partly filled
 * binding.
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

public final class ActivityShowAllReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  /**
   * The root view itself, held a second time under this name. bind assigns it by casting rootView,
   * so it always equals getRoot().
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout emptyLayoutReviews;

  @NonNull
  public final RelativeLayout loadingContainerReviews;

  @NonNull
  public final RecyclerView rvAllReviews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshReviews;

  private ActivityShowAllReviewsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull LinearLayoutCompat container, @NonNull RelativeLayout emptyLayoutReviews,
      @NonNull RelativeLayout loadingContainerReviews, @NonNull RecyclerView rvAllReviews,
      @NonNull SwipeRefreshLayout swipeRefreshReviews) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.emptyLayoutReviews = emptyLayoutReviews;
    this.loadingContainerReviews = loadingContainerReviews;
    this.rvAllReviews = rvAllReviews;
    this.swipeRefreshReviews = swipeRefreshReviews;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAllReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAllReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, while parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_show_all_reviews, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAllReviewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.barLayout;
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // Errors from the nested binding's bind propagate as they are and are not turned into the
      // missingId message.
      AppBarWhiteTitleOnlyBlackHoloBackBinding barLayoutBinding = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      // A cast, not a lookup, so id is left unchanged and no null check applies. A root of another
      // type throws ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.emptyLayoutReviews;
      RelativeLayout emptyLayoutReviews = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutReviews == null) {
        break missingId;
      }

      id = R.id.loadingContainerReviews;
      RelativeLayout loadingContainerReviews = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerReviews == null) {
        break missingId;
      }

      id = R.id.rvAllReviews;
      RecyclerView rvAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvAllReviews == null) {
        break missingId;
      }

      id = R.id.swipeRefreshReviews;
      // Searched among rootView's descendants only, so this view may be nested at any depth under
      // the root but cannot be the root itself.
      SwipeRefreshLayout swipeRefreshReviews = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshReviews == null) {
        break missingId;
      }

      // Reached only when all four lookups after the bar succeeded. The root is passed twice, as
      // rootView and as container.
      return new ActivityShowAllReviewsBinding((LinearLayoutCompat) rootView, barLayoutBinding,
          container, emptyLayoutReviews, loadingContainerReviews, rvAllReviews,
          swipeRefreshReviews);
    }
    // For example, if loadingContainerReviews is absent, emptyLayoutReviews was already found, id
    // equals R.id.loadingContainerReviews, and that resource name is put in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
