/*
 * Provides typed fields for the views of a white app bar layout whose toolbar has id toolbarView,
 * inside a RelativeLayout root. Control runs from inflate, which builds the view tree, to bind,
 * which finds toolbarView and then tvTitle. bind then either builds the binding or throws a
 * NullPointerException built from the missing id's resource name. All three fields are final and
 * set once in the private constructor.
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

public final class AppBarWhiteTitleOnlyBlackHoloBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppBarWhiteTitleOnlyBlackHoloBackBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbarView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarWhiteTitleOnlyBlackHoloBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarWhiteTitleOnlyBlackHoloBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource named here decides which tree bind receives; bind itself checks only for
    // the two ids and for the RelativeLayout root type.
    View root = inflater.inflate(R.layout.app_bar_white_title_only_black_holo_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarWhiteTitleOnlyBlackHoloBackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A label on a block, not a loop: break leaves the block once and falls through to the throw.
    missingId: {
      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView itself must be the RelativeLayout, not
      // a view that contains one.
      return new AppBarWhiteTitleOnlyBlackHoloBackBinding((RelativeLayout) rootView, toolbarView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
