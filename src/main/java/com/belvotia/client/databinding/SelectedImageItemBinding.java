/*
 * Binds the selected_image_item layout, a RelativeLayout holding two image views. inflate builds
 * the tree and passes it to bind, which resolves both children and stores them through the private
 * constructor. A missing child ends in a NullPointerException naming its resource.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class SelectedImageItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout. bind casts to that type, so a different root class in the layout
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivRemoveItem;

  @NonNull
  public final AppCompatImageView ivSelectedImage;

  private SelectedImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivRemoveItem, @NonNull AppCompatImageView ivSelectedImage) {
    this.rootView = rootView;
    this.ivRemoveItem = ivRemoveItem;
    this.ivSelectedImage = ivSelectedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.selected_image_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // ivRemoveItem is checked before ivSelectedImage. If both are absent, only the first is
    // reported.
    missingId: {
      id = R.id.ivRemoveItem;
      AppCompatImageView ivRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveItem == null) {
        break missingId;
      }

      id = R.id.ivSelectedImage;
      AppCompatImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      return new SelectedImageItemBinding((RelativeLayout) rootView, ivRemoveItem, ivSelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
