/*
 * Holds typed references to the views of a transparent app bar layout with a RelativeLayout root.
 * bind looks up the view with id toolbarTransparent and then tvTitle. A missing view stops the
 * lookups and ends in a NullPointerException carrying that view's resource name; success passes
 * both views and the cast root to the private constructor. The one-argument inflate delegates with
 * no parent, and the three-argument one inflates first and attaches afterwards only when asked.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class AppBarTransparentWithHoloBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarTransparent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppBarTransparentWithHoloBackBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbarTransparent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.toolbarTransparent = toolbarTransparent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTransparentWithHoloBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the layout's own root layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarTransparentWithHoloBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_transparent_with_holo_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarTransparentWithHoloBackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbarTransparent;
      // Order matters for the message: if both views are absent, id still holds toolbarTransparent
      // when the block is left, so only that id is reported.
      Toolbar toolbarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarTransparentWithHoloBackBinding((RelativeLayout) rootView, toolbarTransparent,
          tvTitle);
    }
    // Reached only by a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
