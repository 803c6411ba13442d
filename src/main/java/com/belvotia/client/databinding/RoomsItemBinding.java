/*
 * Gives typed access to the views of the rooms_item card: an image plus name and price text.
 * inflate builds the card and calls bind, which finds the three children by id and throws naming
 * the first one absent. Otherwise it wraps them with the CardView root that getRoot returns.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class RoomsItemBinding implements ViewBinding {
  /**
   * The card at the top of the item; bind receives it and casts it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivRoomImage;

  @NonNull
  public final AppCompatTextView tvRoomName;

  @NonNull
  public final AppCompatTextView tvRoomPrice;

  /**
   * Only bind creates instances, once every view is found.
   */
  private RoomsItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivRoomImage,
      @NonNull AppCompatTextView tvRoomName, @NonNull AppCompatTextView tvRoomPrice) {
    this.rootView = rootView;
    this.ivRoomImage = ivRoomImage;
    this.tvRoomName = tvRoomName;
    this.tvRoomPrice = tvRoomPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static RoomsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the card rather than the parent.
    View root = inflater.inflate(R.layout.rooms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView for the cast on return; otherwise it throws ClassCastException.
   */
  @NonNull
  public static RoomsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out with id holding that view's id. If ivRoomImage is absent,
    // no other lookup runs.
    missingId: {
      id = R.id.ivRoomImage;
      AppCompatImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomPrice;
      AppCompatTextView tvRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPrice == null) {
        break missingId;
      }

      return new RoomsItemBinding((CardView) rootView, ivRoomImage, tvRoomName, tvRoomPrice);
    }
    // Gives the exception the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
