/*
 * Exposes the views of the recycler_item_chat_image layout: a ConstraintLayout root with two image
 * views, a CircleImage, and four nested ConstraintLayouts. Instances come only from bind, either
 * called directly or through inflate after it creates the tree. bind requires all seven ids to be
 * present and constructs the object only at the end. The first absent id stops the process with a
 * NullPointerException that names it.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.circularimageview.CircleImage;
import com.belvotia.client.R;

public final class RecyclerItemChatImageBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. bind casts the root view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardImageMe;

  @NonNull
  public final ConstraintLayout cardImageOther;

  /**
   * Typed as CircleImage from the circularimageview library. The assignment from the generic
   * lookup throws ClassCastException if the view under this id is another class.
   */
  @NonNull
  public final CircleImage chatOther;

  @NonNull
  public final AppCompatImageView ivMe;

  @NonNull
  public final AppCompatImageView ivOther;

  @NonNull
  public final ConstraintLayout meImage;

  @NonNull
  public final ConstraintLayout otherImage;

  /**
   * Every argument comes from bind after its lookup succeeds. The constructor is private, so no
   * other path can supply nulls.
   */
  private RecyclerItemChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardImageMe, @NonNull ConstraintLayout cardImageOther,
      @NonNull CircleImage chatOther, @NonNull AppCompatImageView ivMe,
      @NonNull AppCompatImageView ivOther, @NonNull ConstraintLayout meImage,
      @NonNull ConstraintLayout otherImage) {
    this.rootView = rootView;
    this.cardImageMe = cardImageMe;
    this.cardImageOther = cardImageOther;
    this.chatOther = chatOther;
    this.ivMe = ivMe;
    this.ivOther = ivOther;
    this.meImage = meImage;
    this.otherImage = otherImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params from parent without attaching, and keeps
    // the return value as the item's own root.
    View root = inflater.inflate(R.layout.recycler_item_chat_image, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in the order below, and each one has to succeed before the next runs.
   */
  @NonNull
  public static RecyclerItemChatImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // A break jumps past the return straight to the message lines. At that point id holds the
    // first missing view's id.
    missingId: {
      id = R.id.cardImageMe;
      ConstraintLayout cardImageMe = ViewBindings.findChildViewById(rootView, id);
      if (cardImageMe == null) {
        break missingId;
      }

      id = R.id.cardImageOther;
      ConstraintLayout cardImageOther = ViewBindings.findChildViewById(rootView, id);
      if (cardImageOther == null) {
        break missingId;
      }

      id = R.id.chatOther;
      CircleImage chatOther = ViewBindings.findChildViewById(rootView, id);
      if (chatOther == null) {
        break missingId;
      }

      id = R.id.ivMe;
      AppCompatImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.ivOther;
      AppCompatImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.meImage;
      ConstraintLayout meImage = ViewBindings.findChildViewById(rootView, id);
      if (meImage == null) {
        break missingId;
      }

      id = R.id.otherImage;
      ConstraintLayout otherImage = ViewBindings.findChildViewById(rootView, id);
      if (otherImage == null) {
        break missingId;
      }

      return new RecyclerItemChatImageBinding((ConstraintLayout) rootView, cardImageMe,
          cardImageOther, chatOther, ivMe, ivOther, meImage, otherImage);
    }
    // For example, if meImage and otherImage are both absent, the break at meImage fires first, so
    // only meImage's resource name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
