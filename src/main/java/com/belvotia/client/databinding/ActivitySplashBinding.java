/*
 * Binds the activity_splash layout, a ConstraintLayout root with two image views, to typed fields.
 * inflate creates the tree and bind checks both image ids, throwing a NullPointerException naming
 * the first one not found.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvTitle;

  @NonNull
  public final AppCompatImageView imvU;

  /**
   * The root itself under another name. bind sets it by casting rootView, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvTitle, @NonNull AppCompatImageView imvU,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.imvTitle = imvTitle;
    this.imvU = imvU;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imvTitle;
      AppCompatImageView imvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imvTitle == null) {
        break missingId;
      }

      id = R.id.imvU;
      AppCompatImageView imvU = ViewBindings.findChildViewById(rootView, id);
      if (imvU == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, so it never triggers the missing-view path. A root of
      // another type throws ClassCastException.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, imvTitle, imvU, parentLayout);
    }
    // For example, if imvU is missing, imvTitle was found first, id holds R.id.imvU, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
