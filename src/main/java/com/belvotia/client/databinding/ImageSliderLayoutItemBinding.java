/*
 * Wraps a layout whose root is itself the only bound view, an AppCompatImageView. inflate inflates
 * the layout and calls bind, which does no child search. As a result, ivSliderImage and getRoot
 * return the same object.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belvotia.client.R;

public final class ImageSliderLayoutItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivSliderImage;

  private ImageSliderLayoutItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivSliderImage) {
    this.rootView = rootView;
    this.ivSliderImage = ivSliderImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
    // The null check is explicit because no lookup runs here that would otherwise fail on a null
    // root. The message is the parameter name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than AppCompatImageView throws a ClassCastException here.
    AppCompatImageView ivSliderImage = (AppCompatImageView) rootView;

    return new ImageSliderLayoutItemBinding((AppCompatImageView) rootView, ivSliderImage);
  }
}
