/*
 * Binds the select_attatchment_sheet layout. inflate builds the tree from that layout, bind finds
 * the image view and the two LinearLayoutCompat rows beneath the root, and the constructor keeps
 * them together with the CardView root. Lookups run in a fixed order and stop at the first missing
 * id, so a caller either gets every reference set or an exception naming that id.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class SelectAttatchmentSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llSendImage;

  @NonNull
  public final LinearLayoutCompat llSendLocation;

  private SelectAttatchmentSheetBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayoutCompat llSendImage,
      @NonNull LinearLayoutCompat llSendLocation) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llSendImage = llSendImage;
    this.llSendLocation = llSendLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAttatchmentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAttatchmentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, even when attachToParent is true. Adding the view is left
    // to the next step.
    View root = inflater.inflate(R.layout.select_attatchment_sheet, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAttatchmentSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path with id still set.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llSendImage;
      LinearLayoutCompat llSendImage = ViewBindings.findChildViewById(rootView, id);
      if (llSendImage == null) {
        break missingId;
      }

      id = R.id.llSendLocation;
      LinearLayoutCompat llSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSendLocation == null) {
        break missingId;
      }

      return new SelectAttatchmentSheetBinding((CardView) rootView, ivImage, llSendImage,
          llSendLocation);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
