/*
 * Binds client_main_offers_item, a CardView root holding a RoundedImageView, a title text view and
 * a RelativeLayout, to typed fields. inflate builds the view tree and hands it to bind. bind
 * checks that all three children exist before constructing the binding, so a returned binding
 * never holds a null field.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.belvotia.client.R;

public final class ClientMainOffersItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivSliderOffersImage;

  @NonNull
  public final AppCompatTextView offerTitle;

  @NonNull
  public final RelativeLayout offferLayoutForBG;

  private ClientMainOffersItemBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView ivSliderOffersImage, @NonNull AppCompatTextView offerTitle,
      @NonNull RelativeLayout offferLayoutForBG) {
    this.rootView = rootView;
    this.ivSliderOffersImage = ivSliderOffersImage;
    this.offerTitle = offerTitle;
    this.offferLayoutForBG = offferLayoutForBG;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientMainOffersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientMainOffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens below only when asked. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.client_main_offers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientMainOffersItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit: any break skips the constructor and falls through
    // to the throw, with id set to the view that was not found. For example, if the image exists
    // but the title is absent, id ends as R.id.offerTitle.
    missingId: {
      id = R.id.ivSliderOffersImage;
      RoundedImageView ivSliderOffersImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSliderOffersImage == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      AppCompatTextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.offferLayoutForBG;
      RelativeLayout offferLayoutForBG = ViewBindings.findChildViewById(rootView, id);
      if (offferLayoutForBG == null) {
        break missingId;
      }

      // A child whose view type differs from its declared type fails with ClassCastException at
      // its assignment above. A root that is not a CardView fails at this cast.
      return new ClientMainOffersItemBinding((CardView) rootView, ivSliderOffersImage, offerTitle,
          offferLayoutForBG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
