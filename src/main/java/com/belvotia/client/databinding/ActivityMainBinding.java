/*
 * Exposes typed references to the activity_main views: four plain dot views, a bubble navigation
 * bar and four toggle items, all under a RelativeLayout root. Inflation goes through bind, which
 * checks nine ids in a fixed order and throws on the first absent one. Callers therefore get
 * either a binding with every field set or an exception. The root is exposed twice, through
 * getRoot and as clientHomeMain.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.belvotia.client.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View HomeDotView;

  @NonNull
  public final View NotificationDotView;

  @NonNull
  public final View OrderDotView;

  /**
   * Navigation bar that holds the toggle items. bind finds those items by searching from the root,
   * not from this view.
   */
  @NonNull
  public final BubbleNavigationLinearView bottomNavigationConstraint;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout clientHomeMain;

  @NonNull
  public final BubbleToggleView homeNavItem;

  @NonNull
  public final BubbleToggleView notificationNavItem;

  @NonNull
  public final BubbleToggleView ordersNavItem;

  @NonNull
  public final View profileDotView;

  @NonNull
  public final BubbleToggleView profileNavItem;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View HomeDotView,
      @NonNull View NotificationDotView, @NonNull View OrderDotView,
      @NonNull BubbleNavigationLinearView bottomNavigationConstraint,
      @NonNull RelativeLayout clientHomeMain, @NonNull BubbleToggleView homeNavItem,
      @NonNull BubbleToggleView notificationNavItem, @NonNull BubbleToggleView ordersNavItem,
      @NonNull View profileDotView, @NonNull BubbleToggleView profileNavItem) {
    this.rootView = rootView;
    this.HomeDotView = HomeDotView;
    this.NotificationDotView = NotificationDotView;
    this.OrderDotView = OrderDotView;
    this.bottomNavigationConstraint = bottomNavigationConstraint;
    this.clientHomeMain = clientHomeMain;
    this.homeNavItem = homeNavItem;
    this.notificationNavItem = notificationNavItem;
    this.ordersNavItem = ordersNavItem;
    this.profileDotView = profileDotView;
    this.profileNavItem = profileNavItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the new root. When attachToParent is true, the root is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order below, and the block exits at the first failure. If both
    // OrderDotView and profile_nav_item are missing, only OrderDotView is reported.
    missingId: {
      id = R.id.HomeDotView;
      View HomeDotView = ViewBindings.findChildViewById(rootView, id);
      if (HomeDotView == null) {
        break missingId;
      }

      id = R.id.NotificationDotView;
      View NotificationDotView = ViewBindings.findChildViewById(rootView, id);
      if (NotificationDotView == null) {
        break missingId;
      }

      id = R.id.OrderDotView;
      View OrderDotView = ViewBindings.findChildViewById(rootView, id);
      if (OrderDotView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationConstraint;
      BubbleNavigationLinearView bottomNavigationConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationConstraint == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a RelativeLayout, before the
      // toggle items are searched.
      RelativeLayout clientHomeMain = (RelativeLayout) rootView;

      id = R.id.home_nav_item;
      BubbleToggleView homeNavItem = ViewBindings.findChildViewById(rootView, id);
      if (homeNavItem == null) {
        break missingId;
      }

      id = R.id.notification_nav_item;
      BubbleToggleView notificationNavItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationNavItem == null) {
        break missingId;
      }

      id = R.id.orders_nav_item;
      BubbleToggleView ordersNavItem = ViewBindings.findChildViewById(rootView, id);
      if (ordersNavItem == null) {
        break missingId;
      }

      id = R.id.profileDotView;
      View profileDotView = ViewBindings.findChildViewById(rootView, id);
      if (profileDotView == null) {
        break missingId;
      }

      id = R.id.profile_nav_item;
      BubbleToggleView profileNavItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavItem == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, HomeDotView, NotificationDotView,
          OrderDotView, bottomNavigationConstraint, clientHomeMain, homeNavItem, notificationNavItem,
          ordersNavItem, profileDotView, profileNavItem);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
