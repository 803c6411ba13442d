/*
 * Wraps the views of a white app bar layout in a holder whose toolbar field is toolbarView2 and
 * whose title is tvTitle, under a RelativeLayout root. inflate creates the view tree and calls
 * bind. bind resolves each child by id in order and throws a NullPointerException with the first
 * missing id's name. Otherwise it returns a binding in which every field is set.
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

public final class AppBarWhiteTitleWhitHoloBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarView2;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppBarWhiteTitleWhitHoloBackBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbarView2, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.toolbarView2 = toolbarView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarWhiteTitleWhitHoloBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarWhiteTitleWhitHoloBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so the same bind call serves both the attached and
    // the detached case.
    View root = inflater.inflate(R.layout.app_bar_white_title_whit_holo_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarWhiteTitleWhitHoloBackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A missing toolbar stops the block here before tvTitle is searched, so a layout missing
      // both views reports only toolbarView2.
      id = R.id.toolbarView2;
      Toolbar toolbarView2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarWhiteTitleWhitHoloBackBinding((RelativeLayout) rootView, toolbarView2,
          tvTitle);
    }
    // The message joins the fixed text with the resource name, so a failure points to the exact id
    // that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
