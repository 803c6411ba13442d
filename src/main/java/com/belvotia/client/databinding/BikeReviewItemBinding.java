/*
 * Holds typed references to the views of one review item layout, whose root is a CardView
 * containing a rounded image, a CustomRatingBar and two text views. inflate builds the item's view
 * tree and passes its root to bind. bind finds the four children by id in order and returns a
 * binding only when all four are present; otherwise it throws a NullPointerException naming the
 * first missing id. Because bind takes an existing View, a tree inflated once can be bound without
 * a second inflation.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.belvotia.client.R;
import com.belvotia.client.utils.views.CustomRatingBar;

public final class BikeReviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Field names are camel-cased forms of the layout ids: iv_RaterImage becomes ivRaterImage and
   * rate_bar_for_RV becomes rateBarForRV, as the lookups below show.
   */
  @NonNull
  public final RoundedImageView ivRaterImage;

  @NonNull
  public final CustomRatingBar rateBarForRV;

  @NonNull
  public final AppCompatTextView tvRaterName;

  @NonNull
  public final AppCompatTextView tvReviewContent;

  private BikeReviewItemBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView ivRaterImage, @NonNull CustomRatingBar rateBarForRV,
      @NonNull AppCompatTextView tvRaterName, @NonNull AppCompatTextView tvReviewContent) {
    this.rootView = rootView;
    this.ivRaterImage = ivRaterImage;
    this.rateBarForRV = rateBarForRV;
    this.tvRaterName = tvRaterName;
    this.tvReviewContent = tvReviewContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the CardView root's layout attributes be read against that parent, while
    // passing false leaves adding the item to the attachToParent step.
    View root = inflater.inflate(R.layout.bike_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeReviewItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run image, rating bar, rater name, then review content; a layout missing both
      // tv_raterName and tv_reviewContent reports only tv_raterName.
      id = R.id.iv_RaterImage;
      RoundedImageView ivRaterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRaterImage == null) {
        break missingId;
      }

      id = R.id.rate_bar_for_RV;
      CustomRatingBar rateBarForRV = ViewBindings.findChildViewById(rootView, id);
      if (rateBarForRV == null) {
        break missingId;
      }

      id = R.id.tv_raterName;
      AppCompatTextView tvRaterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRaterName == null) {
        break missingId;
      }

      id = R.id.tv_reviewContent;
      AppCompatTextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      // rootView must itself be a CardView; a root of any other type fails this cast with a
      // ClassCastException.
      return new BikeReviewItemBinding((CardView) rootView, ivRaterImage, rateBarForRV, tvRaterName,
          tvReviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
