/*
 * Gives typed access to the views of the recycler_item_sender_chat_messages row, which has the
 * same seven-view structure as the row for other people's messages, with its own ids. The inflate
 * methods build the tree and pass it to bind. bind finds each child by id in a fixed order and
 * fails fast on the first absent one. Only a fully resolved set of views reaches the constructor,
 * and getRoot exposes the ConstraintLayout top.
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

public final class RecyclerItemSenderChatMessagesBinding implements ViewBinding {
  /**
   * Top view of the row; it is the object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibPlayMyAudio;

  @NonNull
  public final AppCompatImageView ivMessageImageMe;

  @NonNull
  public final LinearLayoutCompat linChatMessagesMineItemVoice;

  @NonNull
  public final ConstraintLayout linVoiceMessageMe;

  @NonNull
  public final MapView mapImageViewMe;

  @NonNull
  public final AppCompatSeekBar sbMyChatMessagesMineItemVoice;

  @NonNull
  public final AppCompatTextView tvMyMessage;

  /**
   * Private, so bind is the only way in, which guarantees that no field is null.
   */
  private RecyclerItemSenderChatMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibPlayMyAudio, @NonNull AppCompatImageView ivMessageImageMe,
      @NonNull LinearLayoutCompat linChatMessagesMineItemVoice,
      @NonNull ConstraintLayout linVoiceMessageMe, @NonNull MapView mapImageViewMe,
      @NonNull AppCompatSeekBar sbMyChatMessagesMineItemVoice, @NonNull AppCompatTextView tvMyMessage) {
    this.rootView = rootView;
    this.ibPlayMyAudio = ibPlayMyAudio;
    this.ivMessageImageMe = ivMessageImageMe;
    this.linChatMessagesMineItemVoice = linChatMessagesMineItemVoice;
    this.linVoiceMessageMe = linVoiceMessageMe;
    this.mapImageViewMe = mapImageViewMe;
    this.sbMyChatMessagesMineItemVoice = sbMyChatMessagesMineItemVoice;
    this.tvMyMessage = tvMyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root keeps no layout params from a container.
   */
  @NonNull
  public static RecyclerItemSenderChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSenderChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this row, not the parent. Supplying parent still
    // lets the inflater pick fitting layout params.
    View root = inflater.inflate(R.layout.recycler_item_sender_chat_messages, parent, false);
    // Attaching here needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static RecyclerItemSenderChatMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result breaks to the code below this block with id left at the failing lookup. If,
    // say, mapImageViewMe is absent, the lookups for tvMyMessage and sbMyChatMessagesMineItemVoice
    // never run.
    missingId: {
      id = R.id.ibPlayMyAudio;
      AppCompatImageButton ibPlayMyAudio = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayMyAudio == null) {
        break missingId;
      }

      id = R.id.ivMessageImageMe;
      AppCompatImageView ivMessageImageMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImageMe == null) {
        break missingId;
      }

      id = R.id.linChatMessagesMineItemVoice;
      LinearLayoutCompat linChatMessagesMineItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (linChatMessagesMineItemVoice == null) {
        break missingId;
      }

      id = R.id.linVoiceMessageMe;
      ConstraintLayout linVoiceMessageMe = ViewBindings.findChildViewById(rootView, id);
      if (linVoiceMessageMe == null) {
        break missingId;
      }

      id = R.id.mapImageViewMe;
      MapView mapImageViewMe = ViewBindings.findChildViewById(rootView, id);
      if (mapImageViewMe == null) {
        break missingId;
      }

      id = R.id.sbMyChatMessagesMineItemVoice;
      AppCompatSeekBar sbMyChatMessagesMineItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (sbMyChatMessagesMineItemVoice == null) {
        break missingId;
      }

      id = R.id.tvMyMessage;
      AppCompatTextView tvMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessage == null) {
        break missingId;
      }

      return new RecyclerItemSenderChatMessagesBinding((ConstraintLayout) rootView, ibPlayMyAudio,
          ivMessageImageMe, linChatMessagesMineItemVoice, linVoiceMessageMe, mapImageViewMe,
          sbMyChatMessagesMineItemVoice, tvMyMessage);
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
