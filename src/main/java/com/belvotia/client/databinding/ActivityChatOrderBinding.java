/*
 * Wraps the views of the activity_chat_order layout, including a message list, a text input, a map
 * preview and voice-note controls, in one immutable binding. The inflate overloads build the tree
 * and pass its root to bind. bind finds each child by id in a fixed order, binds the bar through
 * its own nested binding, and builds the object only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id it could not find. Views such as the map and
 * the list are only stored; configuring them is left to callers.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.belvotia.client.R;

public final class ActivityChatOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the bar; its children are reached through that binding, not through fields
   * here.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final LinearLayout bottomParent;

  @NonNull
  public final AppCompatEditText etChatNewMessage;

  @NonNull
  public final AppCompatImageButton ibChatMessagesMineItemVoice;

  @NonNull
  public final AppCompatImageView ivBeforeSend;

  @NonNull
  public final AppCompatImageView ivRemoveImage;

  @NonNull
  public final AppCompatImageView ivRemoveMap;

  @NonNull
  public final AppCompatImageView ivRemoveVoiceNote;

  @NonNull
  public final RelativeLayout layoutMapBeforeSend;

  @NonNull
  public final RelativeLayout layoutSendImage;

  @NonNull
  public final LinearLayoutCompat linChatMessagesMineItemVoice;

  @NonNull
  public final RelativeLayout loadingLayoutAllMessages;

  /**
   * Only stored here; a Google Maps MapView expects its host to forward lifecycle calls, and none
   * are made in this class.
   */
  @NonNull
  public final MapView mapImageViewBeforeSend;

  /**
   * No adapter or layout manager is set here; the binding only holds the list view.
   */
  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final AppCompatSeekBar sbVoiceBeforeSend;

  @NonNull
  public final AppCompatImageView sendMessage;

  @NonNull
  public final AppCompatImageView sendVoice;

  @NonNull
  public final AppCompatImageView takeAttach;

  @NonNull
  public final AppCompatImageView takeImage;

  /**
   * Has the same type as the root but is a separate child found by R.id.voice_note_layout, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout voiceNoteLayout;

  /**
   * Private, so instances come only from bind once all views are found; the many same-typed
   * AppCompatImageView parameters make argument order significant.
   */
  private ActivityChatOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull LinearLayout bottomParent, @NonNull AppCompatEditText etChatNewMessage,
      @NonNull AppCompatImageButton ibChatMessagesMineItemVoice,
      @NonNull AppCompatImageView ivBeforeSend, @NonNull AppCompatImageView ivRemoveImage,
      @NonNull AppCompatImageView ivRemoveMap, @NonNull AppCompatImageView ivRemoveVoiceNote,
      @NonNull RelativeLayout layoutMapBeforeSend, @NonNull RelativeLayout layoutSendImage,
      @NonNull LinearLayoutCompat linChatMessagesMineItemVoice,
      @NonNull RelativeLayout loadingLayoutAllMessages,
      @NonNull MapView mapImageViewBeforeSend, @NonNull RecyclerView rvMessages,
      @NonNull AppCompatSeekBar sbVoiceBeforeSend, @NonNull AppCompatImageView sendMessage,
      @NonNull AppCompatImageView sendVoice, @NonNull AppCompatImageView takeAttach,
      @NonNull AppCompatImageView takeImage, @NonNull ConstraintLayout voiceNoteLayout) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.bottomParent = bottomParent;
    this.etChatNewMessage = etChatNewMessage;
    this.ibChatMessagesMineItemVoice = ibChatMessagesMineItemVoice;
    this.ivBeforeSend = ivBeforeSend;
    this.ivRemoveImage = ivRemoveImage;
    this.ivRemoveMap = ivRemoveMap;
    this.ivRemoveVoiceNote = ivRemoveVoiceNote;
    this.layoutMapBeforeSend = layoutMapBeforeSend;
    this.layoutSendImage = layoutSendImage;
    this.linChatMessagesMineItemVoice = linChatMessagesMineItemVoice;
    this.loadingLayoutAllMessages = loadingLayoutAllMessages;
    this.mapImageViewBeforeSend = mapImageViewBeforeSend;
    this.rvMessages = rvMessages;
    this.sbVoiceBeforeSend = sbVoiceBeforeSend;
    this.sendMessage = sendMessage;
    this.sendVoice = sendVoice;
    this.takeAttach = takeAttach;
    this.takeImage = takeImage;
    this.voiceNoteLayout = voiceNoteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static ActivityChatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent can supply layout params;
    // addView below attaches it only on request, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.barLayout;
      // Looked up as a plain View; the nested binding's bind does the typed lookups and can throw
      // for its own absent children.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.bottomParent;
      LinearLayout bottomParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomParent == null) {
        break missingId;
      }

      id = R.id.et_chat_new_message;
      // Field names are camel-case forms of the ids, so R.id.et_chat_new_message fills
      // etChatNewMessage.
      AppCompatEditText etChatNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatNewMessage == null) {
        break missingId;
      }

      id = R.id.ibChatMessagesMineItemVoice;
      AppCompatImageButton ibChatMessagesMineItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (ibChatMessagesMineItemVoice == null) {
        break missingId;
      }

      id = R.id.iv_before_send;
      AppCompatImageView ivBeforeSend = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeSend == null) {
        break missingId;
      }

      id = R.id.iv_remove_image;
      AppCompatImageView ivRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveImage == null) {
        break missingId;
      }

      id = R.id.iv_remove_map;
      AppCompatImageView ivRemoveMap = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveMap == null) {
        break missingId;
      }

      id = R.id.iv_remove_voice_note;
      AppCompatImageView ivRemoveVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveVoiceNote == null) {
        break missingId;
      }

      id = R.id.layout_map_before_send;
      RelativeLayout layoutMapBeforeSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapBeforeSend == null) {
        break missingId;
      }

      id = R.id.layout_send_image;
      RelativeLayout layoutSendImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendImage == null) {
        break missingId;
      }

      id = R.id.linChatMessagesMineItemVoice;
      LinearLayoutCompat linChatMessagesMineItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (linChatMessagesMineItemVoice == null) {
        break missingId;
      }

      id = R.id.loadingLayoutAllMessages;
      RelativeLayout loadingLayoutAllMessages = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutAllMessages == null) {
        break missingId;
      }

      id = R.id.map_image_view_before_send;
      // The generic lookup casts the result to MapView; a different view type under this id throws
      // ClassCastException instead of reaching the null check.
      MapView mapImageViewBeforeSend = ViewBindings.findChildViewById(rootView, id);
      if (mapImageViewBeforeSend == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      // Each lookup first writes its id into id, so any break leaves the failing id there for the
      // message.
      id = R.id.sb_voice_before_send;
      AppCompatSeekBar sbVoiceBeforeSend = ViewBindings.findChildViewById(rootView, id);
      if (sbVoiceBeforeSend == null) {
        break missingId;
      }

      id = R.id.send_message;
      AppCompatImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.send_voice;
      AppCompatImageView sendVoice = ViewBindings.findChildViewById(rootView, id);
      if (sendVoice == null) {
        break missingId;
      }

      id = R.id.take_attach;
      AppCompatImageView takeAttach = ViewBindings.findChildViewById(rootView, id);
      if (takeAttach == null) {
        break missingId;
      }

      id = R.id.take_image;
      AppCompatImageView takeImage = ViewBindings.findChildViewById(rootView, id);
      if (takeImage == null) {
        break missingId;
      }

      // Last lookup; past this check, every view has been found and typed.
      id = R.id.voice_note_layout;
      ConstraintLayout voiceNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteLayout == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivityChatOrderBinding((ConstraintLayout) rootView, binding_barLayout,
          bottomParent, etChatNewMessage, ibChatMessagesMineItemVoice, ivBeforeSend,
          ivRemoveImage, ivRemoveMap, ivRemoveVoiceNote, layoutMapBeforeSend, layoutSendImage,
          linChatMessagesMineItemVoice, loadingLayoutAllMessages, mapImageViewBeforeSend, rvMessages,
          sbVoiceBeforeSend, sendMessage, sendVoice, takeAttach, takeImage, voiceNoteLayout);
    }
    // Example: if send_voice is absent, id holds R.id.send_voice and the message ends with a name
    // like com.belvotia.client:id/send_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
