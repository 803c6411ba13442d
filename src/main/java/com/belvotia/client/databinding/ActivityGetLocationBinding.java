/*
 * Binds the location-entry layout to its confirm button, a text input and a pin image. bind looks
 * up these three ids in order and throws on the first one absent. The two inflate overloads create
 * the layout and pass its root to bind.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityGetLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayoutCompat, the type the layout's top view must have.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnGetLocationConfirm;

  @NonNull
  public final AppCompatEditText etGetLocationValue;

  @NonNull
  public final AppCompatImageView ivGetLocationPin;

  /**
   * Only bind constructs instances, after all three lookups succeed.
   */
  private ActivityGetLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnGetLocationConfirm, @NonNull AppCompatEditText etGetLocationValue,
      @NonNull AppCompatImageView ivGetLocationPin) {
    this.rootView = rootView;
    this.btnGetLocationConfirm = btnGetLocationConfirm;
    this.etGetLocationValue = etGetLocationValue;
    this.ivGetLocationPin = ivGetLocationPin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root that bind needs. A parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_get_location, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true would fail at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btnGetLocationConfirm;
      AppCompatButton btnGetLocationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLocationConfirm == null) {
        break missingId;
      }

      id = R.id.etGetLocationValue;
      AppCompatEditText etGetLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (etGetLocationValue == null) {
        break missingId;
      }

      id = R.id.ivGetLocationPin;
      AppCompatImageView ivGetLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (ivGetLocationPin == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a LinearLayoutCompat for the
      // cast to succeed.
      return new ActivityGetLocationBinding((LinearLayoutCompat) rootView, btnGetLocationConfirm,
          etGetLocationValue, ivGetLocationPin);
    }
    // Reports the id that failed last, for example one ending in id/etGetLocationValue if the
    // input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
