/*
 * Binds client_trip_type_item, whose root is a RelativeLayout, to that root and one title text
 * view. Only the title is searched for; the container field is the root view itself.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ClientTripTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns both from the view it is given.
   */
  @NonNull
  public final RelativeLayout categoryItemContainer;

  @NonNull
  public final AppCompatTextView tvCategoryTypeTitle;

  private ClientTripTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryItemContainer,
      @NonNull AppCompatTextView tvCategoryTypeTitle) {
    this.rootView = rootView;
    this.categoryItemContainer = categoryItemContainer;
    this.tvCategoryTypeTitle = tvCategoryTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientTripTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientTripTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_trip_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientTripTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is taken from rootView by a cast instead of a lookup, so there is no id
      // check for it. A root that is not a RelativeLayout throws ClassCastException here, before
      // the title search.
      RelativeLayout categoryItemContainer = (RelativeLayout) rootView;

      id = R.id.tvCategoryTypeTitle;
      AppCompatTextView tvCategoryTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTypeTitle == null) {
        break missingId;
      }

      return new ClientTripTypeItemBinding((RelativeLayout) rootView, categoryItemContainer,
          tvCategoryTypeTitle);
    }
    // Only the title lookup assigns id, so this throw can only report R.id.tvCategoryTypeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
