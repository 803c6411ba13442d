/*
 * Binds the views of a white title-only app bar layout: a RelativeLayout root holding a Toolbar
 * with id toolbarOrder and a title text view with id tvTitle. inflate produces the tree and bind
 * fills the fields, so reading the public fields needs no further id lookups. If the layout lacks
 * either view, bind throws a NullPointerException naming the first missing id instead of returning
 * a partly filled binding.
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

public final class AppBarWhiteTitleOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarOrder;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppBarWhiteTitleOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbarOrder, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.toolbarOrder = toolbarOrder;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the field that bind set, the same RelativeLayout it received, without any new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarWhiteTitleOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarWhiteTitleOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_white_title_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarWhiteTitleOnlyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // toolbarOrder is looked up first, so it is the one named when both views are absent.
      id = R.id.toolbarOrder;
      Toolbar toolbarOrder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarWhiteTitleOnlyBinding((RelativeLayout) rootView, toolbarOrder, tvTitle);
    }
    // The id is turned into its resource name only on this failure path, so the successful path
    // does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
