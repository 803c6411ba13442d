/*
 * Gives typed access to the views of the room_review_item card: a rounded image, a CustomRatingBar
 * and two text views. inflate creates the card and passes it to bind, which resolves the four
 * children by id, throwing on the first one absent, and otherwise wraps them with the CardView
 * root that getRoot returns.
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

public final class RoomReviewItemBinding implements ViewBinding {
  /**
   * The card that forms the whole item; bind receives it and casts it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivRaterImage;

  @NonNull
  public final CustomRatingBar rateBarForRV;

  @NonNull
  public final AppCompatTextView tvRaterName;

  @NonNull
  public final AppCompatTextView tvReviewContent;

  /**
   * Reached only through bind, after all four views are found, so the fields hold no nulls.
   */
  private RoomReviewItemBinding(@NonNull CardView rootView,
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
  public static RoomReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static RoomReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.room_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static RoomReviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null, with id naming the failing view. A
    // missing rateBarForRV, for example, skips both text lookups.
    missingId: {
      id = R.id.ivRaterImage;
      RoundedImageView ivRaterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRaterImage == null) {
        break missingId;
      }

      id = R.id.rateBarForRV;
      CustomRatingBar rateBarForRV = ViewBindings.findChildViewById(rootView, id);
      if (rateBarForRV == null) {
        break missingId;
      }

      id = R.id.tvRaterName;
      AppCompatTextView tvRaterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRaterName == null) {
        break missingId;
      }

      id = R.id.tvReviewContent;
      AppCompatTextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      return new RoomReviewItemBinding((CardView) rootView, ivRaterImage, rateBarForRV, tvRaterName,
          tvReviewContent);
    }
    // Translates the id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
