/*
 * Wraps the recycler_item_notifications layout and exposes its card, icon and three text views as
 * typed fields. inflate creates the tree and delegates to bind, which builds the object only when
 * every lookup succeeds. The cvNotificationsItem field is not looked up by id: bind takes it
 * directly from the root view, so it refers to the same CardView as rootView. The other three
 * views are found by id, and the first missing one makes bind throw a NullPointerException naming
 * it.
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

public final class RecyclerItemNotificationsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as cvNotificationsItem, because bind passes the
   * root for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root view itself rather than from an id lookup, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final CardView cvNotificationsItem;

  @NonNull
  public final AppCompatImageView ivNotificationsItemIcon;

  @NonNull
  public final AppCompatTextView tvNotificationsItemAgo;

  @NonNull
  public final AppCompatTextView tvNotificationsItemBody;

  @NonNull
  public final AppCompatTextView tvNotificationsItemTitle;

  private RecyclerItemNotificationsBinding(@NonNull CardView rootView,
      @NonNull CardView cvNotificationsItem, @NonNull AppCompatImageView ivNotificationsItemIcon,
      @NonNull AppCompatTextView tvNotificationsItemAgo,
      @NonNull AppCompatTextView tvNotificationsItemBody,
      @NonNull AppCompatTextView tvNotificationsItemTitle) {
    this.rootView = rootView;
    this.cvNotificationsItem = cvNotificationsItem;
    this.ivNotificationsItemIcon = ivNotificationsItemIcon;
    this.tvNotificationsItemAgo = tvNotificationsItemAgo;
    this.tvNotificationsItemBody = tvNotificationsItemBody;
    this.tvNotificationsItemTitle = tvNotificationsItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the card layout params from parent, and makes
    // the call return the card itself.
    View root = inflater.inflate(R.layout.recycler_item_notifications, parent, false);
    // This path requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, because it is cast to that type both as the card field and again
   * for rootView.
   */
  @NonNull
  public static RecyclerItemNotificationsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // The root view itself serves as this card. If the cast fails, it throws ClassCastException
      // before any lookup, and id has not been assigned yet.
      CardView cvNotificationsItem = (CardView) rootView;

      // The lookups start here. Every break below leaves id set to the view that was not found.
      id = R.id.ivNotificationsItemIcon;
      AppCompatImageView ivNotificationsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsItemIcon == null) {
        break missingId;
      }

      id = R.id.tvNotificationsItemAgo;
      AppCompatTextView tvNotificationsItemAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsItemAgo == null) {
        break missingId;
      }

      id = R.id.tvNotificationsItemBody;
      AppCompatTextView tvNotificationsItemBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsItemBody == null) {
        break missingId;
      }

      id = R.id.tvNotificationsItemTitle;
      AppCompatTextView tvNotificationsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsItemTitle == null) {
        break missingId;
      }

      return new RecyclerItemNotificationsBinding((CardView) rootView, cvNotificationsItem,
          ivNotificationsItemIcon, tvNotificationsItemAgo, tvNotificationsItemBody,
          tvNotificationsItemTitle);
    }
    // For example, if tvNotificationsItemBody is missing, id equals R.id.tvNotificationsItemBody
    // when the block exits, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
