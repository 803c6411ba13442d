/*
 * Wraps the views of the activity_about_app layout in one object, so callers reach them through
 * typed fields instead of repeated id lookups. Either inflate method builds the view tree and
 * passes it to bind. bind finds each required child by id, binds the nested bar layout through its
 * own binding, and throws with the resource name of the first view it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the barLayout view, so the bar's own children are reached through
   * its fields.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final RelativeLayout loadingContainerAbout;

  @NonNull
  public final AppCompatTextView textAbout;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityAboutAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatImageView imageLogo, @NonNull RelativeLayout loadingContainerAbout,
      @NonNull AppCompatTextView textAbout) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.imageLogo = imageLogo;
    this.loadingContainerAbout = loadingContainerAbout;
    this.textAbout = textAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root; attaching happens through addView only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.barLayout;
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.imageLogo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.loadingContainerAbout;
      RelativeLayout loadingContainerAbout = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerAbout == null) {
        break missingId;
      }

      id = R.id.textAbout;
      AppCompatTextView textAbout = ViewBindings.findChildViewById(rootView, id);
      if (textAbout == null) {
        break missingId;
      }

      return new ActivityAboutAppBinding((ConstraintLayout) rootView, binding_barLayout, imageLogo,
          loadingContainerAbout, textAbout);
    }
    // Example: if imageLogo is absent, id still holds R.id.imageLogo and the message ends with a
    // name like com.belvotia.client:id/imageLogo. Only the first absent view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
