/*
 * Gives typed access to the views of the resturant_categories_item layout: a card, an icon, a
 * title and the container. After inflating, bind reuses the root as the container and finds the
 * other three by id, throwing on the first one absent. getRoot returns the RelativeLayout top.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ResturantCategoriesItemBinding implements ViewBinding {
  /**
   * Same object as categoryItemContainer, since bind fills both from the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView categoryCard;

  /**
   * Taken from the root by a cast rather than looked up, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout categoryItemContainer;

  @NonNull
  public final AppCompatImageView ivdriverIcon;

  @NonNull
  public final AppCompatTextView tvCategoryTypeTitle1;

  /**
   * Only bind calls this, with every field already non-null.
   */
  private ResturantCategoriesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView categoryCard, @NonNull RelativeLayout categoryItemContainer,
      @NonNull AppCompatImageView ivdriverIcon,
      @NonNull AppCompatTextView tvCategoryTypeTitle1) {
    this.rootView = rootView;
    this.categoryCard = categoryCard;
    this.categoryItemContainer = categoryItemContainer;
    this.ivdriverIcon = ivdriverIcon;
    this.tvCategoryTypeTitle1 = tvCategoryTypeTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResturantCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent of true needs a non-null parent to add the row to.
   */
  @NonNull
  public static ResturantCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row itself, while parent supplies fitting layout params.
    View root = inflater.inflate(R.layout.resturant_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the casts below; otherwise they throw
   * ClassCastException.
   */
  @NonNull
  public static ResturantCategoriesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup exits this block with id left at the view not found, so later lookups are
    // skipped.
    missingId: {
      id = R.id.categoryCard;
      CardView categoryCard = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard == null) {
        break missingId;
      }

      // No id check is needed here, because the root is this container.
      RelativeLayout categoryItemContainer = (RelativeLayout) rootView;

      id = R.id.ivdriverIcon;
      AppCompatImageView ivdriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivdriverIcon == null) {
        break missingId;
      }

      id = R.id.tvCategoryTypeTitle1;
      AppCompatTextView tvCategoryTypeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTypeTitle1 == null) {
        break missingId;
      }

      return new ResturantCategoriesItemBinding((RelativeLayout) rootView, categoryCard,
          categoryItemContainer, ivdriverIcon, tvCategoryTypeTitle1);
    }
    // Puts the resource name of the missing id into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
