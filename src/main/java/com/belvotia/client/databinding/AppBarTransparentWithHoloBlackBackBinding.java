/*
 * Maps the views of a second transparent app bar layout, again rooted in a RelativeLayout, onto
 * typed fields. It uses the same field names and ids, toolbarTransparent and tvTitle, as
 * AppBarTransparentWithHoloBackBinding, but its inflate loads its own layout resource. bind looks
 * up the toolbar first and then the title. The first failure raises a NullPointerException with
 * that id's name.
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

public final class AppBarTransparentWithHoloBlackBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarTransparent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private AppBarTransparentWithHoloBlackBackBinding(@NonNull RelativeLayout rootView,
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
  public static AppBarTransparentWithHoloBlackBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarTransparentWithHoloBlackBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflating and attaching as two steps, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_transparent_with_holo_black_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarTransparentWithHoloBlackBackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when no view carries the id, which
      // lets each step fall through to the break.
      id = R.id.toolbarTransparent;
      Toolbar toolbarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarTransparentWithHoloBlackBackBinding((RelativeLayout) rootView,
          toolbarTransparent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
