/*
 * Wraps the views of the activity_privacy_policy layout in one object. inflate builds the view
 * tree and hands its root to bind, which finds the app bar, the loading container and the policy
 * text view by id, then passes them to the private constructor. Every field is final and non-null
 * once the object is built, so callers read views straight from the fields.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final RelativeLayout loadingContainerPrivacy;

  @NonNull
  public final AppCompatTextView textPolicy;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull RelativeLayout loadingContainerPrivacy, @NonNull AppCompatTextView textPolicy) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.loadingContainerPrivacy = loadingContainerPrivacy;
    this.textPolicy = textPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to produce layout parameters. Attaching is done by hand below, so
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to the error below.
    int id;
    // Lookups run in the order written, so only the first missing view is reported. If text_policy
    // alone is absent, id becomes R.id.text_policy and the message ends with a name of the form
    // package:id/text_policy.
    missingId: {
      View barLayout = ViewBindings.findChildViewById(rootView, R.id.barLayout);
      if (barLayout != null) {
        // The app bar is an included layout with its own binding, and it is bound here before the
        // remaining lookups run.
        AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);
        RelativeLayout loadingContainerPrivacy = ViewBindings.findChildViewById(rootView, R.id.loading_container_privacy);
        if (loadingContainerPrivacy == null) {
          id = R.id.loading_container_privacy;
          break missingId;
        }

        AppCompatTextView textPolicy = ViewBindings.findChildViewById(rootView, R.id.text_policy);
        if (textPolicy == null) {
          id = R.id.text_policy;
          break missingId;
        }

        return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, binding_barLayout,
            loadingContainerPrivacy, textPolicy);
      }
      else {
        id = R.id.barLayout;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
