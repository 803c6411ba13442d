/*
 * Binds the notifications layout, whose root is a SwipeRefreshLayout, to typed fields for an image
 * view, a RelativeLayout, a RecyclerView, a SpinKitView and a text view. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child in a fixed order and
 * throws with the name of the first missing id; otherwise it builds the instance. The swipeRefresh
 * field and getRoot return the same object.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvotia.client.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivNotificationsEmpty;

  @NonNull
  public final RelativeLayout relNotificationsLoader;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SpinKitView scNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvNotificationsTitle;

  private FragmentNotificationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivNotificationsEmpty,
      @NonNull RelativeLayout relNotificationsLoader, @NonNull RecyclerView rvNotifications,
      @NonNull SpinKitView scNotifications, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView tvNotificationsTitle) {
    this.rootView = rootView;
    this.ivNotificationsEmpty = ivNotificationsEmpty;
    this.relNotificationsLoader = relNotificationsLoader;
    this.rvNotifications = rvNotifications;
    this.scNotifications = scNotifications;
    this.swipeRefresh = swipeRefresh;
    this.tvNotificationsTitle = tvNotificationsTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while the method
    // still returns the layout's own root. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every search, so on a break it names the lookup that failed. For example, a
    // layout without rvNotifications breaks there, leaving id as R.id.rvNotifications, and
    // scNotifications and later ids are never searched.
    missingId: {
      id = R.id.ivNotificationsEmpty;
      AppCompatImageView ivNotificationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsEmpty == null) {
        break missingId;
      }

      id = R.id.relNotificationsLoader;
      RelativeLayout relNotificationsLoader = ViewBindings.findChildViewById(rootView, id);
      if (relNotificationsLoader == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.scNotifications;
      SpinKitView scNotifications = ViewBindings.findChildViewById(rootView, id);
      if (scNotifications == null) {
        break missingId;
      }

      // The root itself serves as swipeRefresh, taken by cast rather than by a child lookup. A
      // root of another class throws a ClassCastException here, without any missing-id message.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvNotificationsTitle;
      AppCompatTextView tvNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsTitle == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((SwipeRefreshLayout) rootView, ivNotificationsEmpty,
          relNotificationsLoader, rvNotifications, scNotifications, swipeRefresh,
          tvNotificationsTitle);
    }
    // getResourceName expands the failing id into its package:type/entry name, so the message
    // identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
