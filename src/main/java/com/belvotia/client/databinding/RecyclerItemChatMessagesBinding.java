/*
 * Wraps the recycler_item_chat_messages layout: a ConstraintLayout root with a CircleImage, two
 * nested ConstraintLayouts and two text views, all exposed as typed fields. inflate builds the
 * view tree and passes it to bind. bind looks up the five ids one after another and only then
 * calls the private constructor. A missing id makes it throw a NullPointerException that includes
 * that id's resource name.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.circularimageview.CircleImage;
import com.belvotia.client.R;

public final class RecyclerItemChatMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImage comes from the circularimageview library. If the view under this id has another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImage chatMessageOther;

  @NonNull
  public final ConstraintLayout meMessage;

  @NonNull
  public final ConstraintLayout otherMessage;

  @NonNull
  public final AppCompatTextView tvMe;

  @NonNull
  public final AppCompatTextView tvOther;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned non-null.
   */
  private RecyclerItemChatMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImage chatMessageOther, @NonNull ConstraintLayout meMessage,
      @NonNull ConstraintLayout otherMessage, @NonNull AppCompatTextView tvMe,
      @NonNull AppCompatTextView tvOther) {
    this.rootView = rootView;
    this.chatMessageOther = chatMessageOther;
    this.meMessage = meMessage;
    this.otherMessage = otherMessage;
    this.tvMe = tvMe;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent, and
    // the call returns this item's root rather than parent.
    View root = inflater.inflate(R.layout.recycler_item_chat_messages, parent, false);
    // This requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout at the return, so a differently typed root fails there
   * even when all five children are found.
   */
  @NonNull
  public static RecyclerItemChatMessagesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Any null lookup breaks to the lines after this block. The return at its end is the only
    // successful exit.
    missingId: {
      id = R.id.chatMessageOther;
      CircleImage chatMessageOther = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageOther == null) {
        break missingId;
      }

      id = R.id.meMessage;
      ConstraintLayout meMessage = ViewBindings.findChildViewById(rootView, id);
      if (meMessage == null) {
        break missingId;
      }

      id = R.id.otherMessage;
      ConstraintLayout otherMessage = ViewBindings.findChildViewById(rootView, id);
      if (otherMessage == null) {
        break missingId;
      }

      id = R.id.tvMe;
      AppCompatTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tvOther;
      AppCompatTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      return new RecyclerItemChatMessagesBinding((ConstraintLayout) rootView, chatMessageOther,
          meMessage, otherMessage, tvMe, tvOther);
    }
    // For example, if tvOther is missing, the four earlier lookups pass, id equals R.id.tvOther,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
