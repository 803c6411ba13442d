/*
 * Gives typed access to the views of the recycler_item_other_message chat row. The code inflates
 * the layout, then bind looks up all seven required children by id, stops at the first one that is
 * absent and throws, and otherwise hands every reference to the private constructor. The
 * references are final and fixed once bind returns, and getRoot returns the top ConstraintLayout
 * to serve as the row's item view.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.belvotia.client.R;

public final class RecyclerItemOtherMessageBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibPlayOtherAudio;

  @NonNull
  public final AppCompatImageView ivMessageImageOther;

  @NonNull
  public final LinearLayoutCompat linChatMessagesMineItemVoice;

  @NonNull
  public final ConstraintLayout linVoiceMessageOther;

  @NonNull
  public final MapView mapImageViewOther;

  @NonNull
  public final AppCompatSeekBar sbOtherChatMessagesMineItemVoice;

  @NonNull
  public final AppCompatTextView tvOtherMessage;

  private RecyclerItemOtherMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibPlayOtherAudio,
      @NonNull AppCompatImageView ivMessageImageOther,
      @NonNull LinearLayoutCompat linChatMessagesMineItemVoice,
      @NonNull ConstraintLayout linVoiceMessageOther, @NonNull MapView mapImageViewOther,
      @NonNull AppCompatSeekBar sbOtherChatMessagesMineItemVoice,
      @NonNull AppCompatTextView tvOtherMessage) {
    this.rootView = rootView;
    this.ibPlayOtherAudio = ibPlayOtherAudio;
    this.ivMessageImageOther = ivMessageImageOther;
    this.linChatMessagesMineItemVoice = linChatMessagesMineItemVoice;
    this.linVoiceMessageOther = linVoiceMessageOther;
    this.mapImageViewOther = mapImageViewOther;
    this.sbOtherChatMessagesMineItemVoice = sbOtherChatMessagesMineItemVoice;
    this.tvOtherMessage = tvOtherMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it
   * directly.
   */
  @NonNull
  public static RecyclerItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false keeps
    // inflate returning the row itself rather than the parent, and the next step attaches the row
    // when asked.
    View root = inflater.inflate(R.layout.recycler_item_other_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast when building the binding throws
   * ClassCastException.
   */
  @NonNull
  public static RecyclerItemOtherMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found. For example, if tvOtherMessage is absent, the six earlier lookups succeed and id ends
    // as R.id.tvOtherMessage.
    missingId: {
      id = R.id.ibPlayOtherAudio;
      AppCompatImageButton ibPlayOtherAudio = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayOtherAudio == null) {
        break missingId;
      }

      id = R.id.ivMessageImageOther;
      AppCompatImageView ivMessageImageOther = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImageOther == null) {
        break missingId;
      }

      id = R.id.linChatMessagesMineItemVoice;
      LinearLayoutCompat linChatMessagesMineItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (linChatMessagesMineItemVoice == null) {
        break missingId;
      }

      id = R.id.linVoiceMessageOther;
      ConstraintLayout linVoiceMessageOther = ViewBindings.findChildViewById(rootView, id);
      if (linVoiceMessageOther == null) {
        break missingId;
      }

      id = R.id.mapImageViewOther;
      MapView mapImageViewOther = ViewBindings.findChildViewById(rootView, id);
      if (mapImageViewOther == null) {
        break missingId;
      }

      id = R.id.sbOtherChatMessagesMineItemVoice;
      AppCompatSeekBar sbOtherChatMessagesMineItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (sbOtherChatMessagesMineItemVoice == null) {
        break missingId;
      }

      id = R.id.tvOtherMessage;
      AppCompatTextView tvOtherMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMessage == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new RecyclerItemOtherMessageBinding((ConstraintLayout) rootView, ibPlayOtherAudio,
          ivMessageImageOther, linChatMessagesMineItemVoice, linVoiceMessageOther, mapImageViewOther,
          sbOtherChatMessagesMineItemVoice, tvOtherMessage);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
