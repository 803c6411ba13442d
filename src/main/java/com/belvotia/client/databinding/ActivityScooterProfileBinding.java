/*
 * Binds the activity_scooter_profile layout, whose root is a ScrollView, to typed fields for an
 * included app bar, a rent button, an image slider, a review list with an empty-state layout, a
 * loading container and several text views. inflate builds the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind finds each child in a fixed order, binds the app bar
 * through its own binding class, and builds the object only when nothing is missing. When a view
 * is missing it throws a NullPointerException naming the first missing id.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;
import com.belvotia.client.R;

public final class ActivityScooterProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for the included app bar; its inner views are reached through this object's
   * fields, not directly from here.
   */
  @NonNull
  public final AppBarTransparentWithHoloBlackBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnScooterRent;

  /**
   * The ScrollView root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final RelativeLayout emptyLayoutReviewsScoterProfile;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final RelativeLayout loadingContainerScoterDetails;

  @NonNull
  public final RecyclerView rvReviewsForScooters;

  @NonNull
  public final AppCompatTextView tvBikeDescription;

  @NonNull
  public final AppCompatTextView tvScooterCostPerHour;

  @NonNull
  public final AppCompatTextView tvScooterName;

  @NonNull
  public final AppCompatTextView tvShowAllBikesReviews;

  /**
   * Private; bind calls it only after every lookup succeeded, which keeps all fields non-null.
   */
  private ActivityScooterProfileBinding(@NonNull ScrollView rootView,
      @NonNull AppBarTransparentWithHoloBlackBackBinding barLayout,
      @NonNull AppCompatButton btnScooterRent, @NonNull ScrollView container,
      @NonNull RelativeLayout emptyLayoutReviewsScoterProfile, @NonNull SliderView imageSlider,
      @NonNull RelativeLayout loadingContainerScoterDetails,
      @NonNull RecyclerView rvReviewsForScooters, @NonNull AppCompatTextView tvBikeDescription,
      @NonNull AppCompatTextView tvScooterCostPerHour, @NonNull AppCompatTextView tvScooterName,
      @NonNull AppCompatTextView tvShowAllBikesReviews) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnScooterRent = btnScooterRent;
    this.container = container;
    this.emptyLayoutReviewsScoterProfile = emptyLayoutReviewsScoterProfile;
    this.imageSlider = imageSlider;
    this.loadingContainerScoterDetails = loadingContainerScoterDetails;
    this.rvReviewsForScooters = rvReviewsForScooters;
    this.tvBikeDescription = tvBikeDescription;
    this.tvScooterCostPerHour = tvScooterCostPerHour;
    this.tvScooterName = tvScooterName;
    this.tvShowAllBikesReviews = tvShowAllBikesReviews;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScooterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScooterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields proper LayoutParams but leaves attaching to
    // the explicit addView, so bind sees the same root in both cases; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scooter_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so fixing one missing view can expose the next one in this
   * order on the following run.
   */
  @NonNull
  public static ActivityScooterProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The success path returns inside this labeled block; reaching the code after it means a break
    // occurred.
    missingId: {
      View barLayout;
      id = R.id.barLayout;
      barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for a view missing inside the included
      // layout before the rent button is checked.
      AppBarTransparentWithHoloBlackBackBinding binding_barLayout = AppBarTransparentWithHoloBlackBackBinding.bind(barLayout);

      id = R.id.btnScooterRent;
      AppCompatButton btnScooterRent = ViewBindings.findChildViewById(rootView, id);
      if (btnScooterRent == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById skips the root; a root that is not a
      // ScrollView throws ClassCastException here after barLayout and btnScooterRent were found.
      ScrollView container = (ScrollView) rootView;

      id = R.id.emptyLayoutReviewsScoterProfile;
      RelativeLayout emptyLayoutReviewsScoterProfile = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutReviewsScoterProfile == null) {
        break missingId;
      }

      // The field imageSlider comes from the id image_slider, so the layout uses the underscored
      // name.
      id = R.id.image_slider;
      // The generic lookup casts to SliderView on assignment; another view class under this id
      // causes ClassCastException rather than a missing-id report.
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.loadingContainerScoterDetails;
      RelativeLayout loadingContainerScoterDetails = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerScoterDetails == null) {
        break missingId;
      }

      id = R.id.rvReviewsForScooters;
      RecyclerView rvReviewsForScooters = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewsForScooters == null) {
        break missingId;
      }

      id = R.id.tvBikeDescription;
      AppCompatTextView tvBikeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeDescription == null) {
        break missingId;
      }

      id = R.id.tvScooterCostPerHour;
      AppCompatTextView tvScooterCostPerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvScooterCostPerHour == null) {
        break missingId;
      }

      id = R.id.tvScooterName;
      AppCompatTextView tvScooterName = ViewBindings.findChildViewById(rootView, id);
      if (tvScooterName == null) {
        break missingId;
      }

      id = R.id.tvShowAllBikesReviews;
      AppCompatTextView tvShowAllBikesReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllBikesReviews == null) {
        break missingId;
      }

      // The root is passed as both rootView and container.
      return new ActivityScooterProfileBinding((ScrollView) rootView, binding_barLayout,
          btnScooterRent, container, emptyLayoutReviewsScoterProfile, imageSlider,
          loadingContainerScoterDetails, rvReviewsForScooters, tvBikeDescription,
          tvScooterCostPerHour, tvScooterName, tvShowAllBikesReviews);
    }
    // id holds the last id tried, for example R.id.tvScooterName if that text view is absent, and
    // the message reports its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
