/*
 * Binds the activity_room_profile layout: a ConstraintLayout root holding an included app bar, a
 * SliderView, a RecyclerView, a SwipeRefreshLayout, a button, four text views and three
 * RelativeLayouts. Both inflate overloads end in bind, which resolves the app bar first and then
 * each other child by id, stopping at the first one missing. The result is a fixed set of
 * references that the screen reads directly.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;
import com.belvotia.client.R;

public final class ActivityRoomProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarTransparentWithHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnRoomRent;

  /**
   * Typed as RelativeLayout. The lookup under R.id.constraintLayout is cast to this type, so a
   * view of another class under that id makes bind throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by lookup, so changes
   * made through container and through getRoot() act on one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout emptyLayoutReviews;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final RelativeLayout loadingContainerRoomDetails;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshRoomProfile;

  @NonNull
  public final AppCompatTextView tvRoomCostProfile;

  @NonNull
  public final AppCompatTextView tvRoomDetails;

  @NonNull
  public final AppCompatTextView tvRoomNameProfile;

  @NonNull
  public final AppCompatTextView tvShowAllReviews;

  private ActivityRoomProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarTransparentWithHoloBackBinding barLayout,
      @NonNull AppCompatButton btnRoomRent, @NonNull RelativeLayout constraintLayout,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout emptyLayoutReviews,
      @NonNull SliderView imageSlider, @NonNull RelativeLayout loadingContainerRoomDetails,
      @NonNull RecyclerView rvReviews, @NonNull SwipeRefreshLayout swipeRefreshRoomProfile,
      @NonNull AppCompatTextView tvRoomCostProfile, @NonNull AppCompatTextView tvRoomDetails,
      @NonNull AppCompatTextView tvRoomNameProfile, @NonNull AppCompatTextView tvShowAllReviews) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnRoomRent = btnRoomRent;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.emptyLayoutReviews = emptyLayoutReviews;
    this.imageSlider = imageSlider;
    this.loadingContainerRoomDetails = loadingContainerRoomDetails;
    this.rvReviews = rvReviews;
    this.swipeRefreshRoomProfile = swipeRefreshRoomProfile;
    this.tvRoomCostProfile = tvRoomCostProfile;
    this.tvRoomDetails = tvRoomDetails;
    this.tvRoomNameProfile = tvRoomNameProfile;
    this.tvShowAllReviews = tvShowAllReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomProfileBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to the error below.
    int id;
    // Each failed lookup stores its id and breaks to the shared throw. Checking stops at the first
    // gap, so a layout missing both image_slider and rvReviews reports only image_slider.
    missingId: {
      View barLayout = ViewBindings.findChildViewById(rootView, R.id.barLayout);
      if (barLayout != null) {
        // The included app bar is wrapped by its own binding class before any other lookup here,
        // so its bind runs ahead of the checks below.
        AppBarTransparentWithHoloBackBinding binding_barLayout = AppBarTransparentWithHoloBackBinding.bind(barLayout);
        AppCompatButton btnRoomRent = ViewBindings.findChildViewById(rootView, R.id.btn_room_rent);
        if (btnRoomRent == null) {
          id = R.id.btn_room_rent;
          break missingId;
        }

        RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
        if (constraintLayout == null) {
          id = R.id.constraintLayout;
          break missingId;
        }

        // container is the root itself, taken by cast instead of by lookup, because
        // findChildViewById searches only the root's descendants. It needs no null check, since
        // the root was passed in.
        ConstraintLayout container = (ConstraintLayout) rootView;

        RelativeLayout emptyLayoutReviews = ViewBindings.findChildViewById(rootView, R.id.empty_layout_reviews);
        if (emptyLayoutReviews == null) {
          id = R.id.empty_layout_reviews;
          break missingId;
        }

        SliderView imageSlider = ViewBindings.findChildViewById(rootView, R.id.image_slider);
        if (imageSlider == null) {
          id = R.id.image_slider;
          break missingId;
        }

        RelativeLayout loadingContainerRoomDetails = ViewBindings.findChildViewById(rootView, R.id.loading_container_room_details);
        if (loadingContainerRoomDetails == null) {
          id = R.id.loading_container_room_details;
          break missingId;
        }

        RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, R.id.rvReviews);
        if (rvReviews == null) {
          id = R.id.rvReviews;
          break missingId;
        }

        SwipeRefreshLayout swipeRefreshRoomProfile = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_room_profile);
        if (swipeRefreshRoomProfile == null) {
          id = R.id.swipe_refresh_room_profile;
          break missingId;
        }

        AppCompatTextView tvRoomCostProfile = ViewBindings.findChildViewById(rootView, R.id.tv_room_cost_profile);
        if (tvRoomCostProfile == null) {
          id = R.id.tv_room_cost_profile;
          break missingId;
        }

        AppCompatTextView tvRoomDetails = ViewBindings.findChildViewById(rootView, R.id.tv_room_details);
        if (tvRoomDetails == null) {
          id = R.id.tv_room_details;
          break missingId;
        }

        AppCompatTextView tvRoomNameProfile = ViewBindings.findChildViewById(rootView, R.id.tv_room_name_profile);
        if (tvRoomNameProfile == null) {
          id = R.id.tv_room_name_profile;
          break missingId;
        }

        AppCompatTextView tvShowAllReviews = ViewBindings.findChildViewById(rootView, R.id.tvShowAllReviews);
        if (tvShowAllReviews == null) {
          id = R.id.tvShowAllReviews;
          break missingId;
        }

        // The root is cast a second time for the rootView field. Both casts succeed or fail
        // together, so rootView and container always hold the same object.
        return new ActivityRoomProfileBinding((ConstraintLayout) rootView, binding_barLayout,
            btnRoomRent, constraintLayout, container, emptyLayoutReviews, imageSlider,
            loadingContainerRoomDetails, rvReviews, swipeRefreshRoomProfile, tvRoomCostProfile,
            tvRoomDetails, tvRoomNameProfile, tvShowAllReviews);
      }
      else {
        id = R.id.barLayout;
      }
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so the
    // message names the missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
