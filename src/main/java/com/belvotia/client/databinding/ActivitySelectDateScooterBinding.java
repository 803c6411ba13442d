/*
 * Binds the scooter date selection screen: a RelativeLayout root holding an app bar, a confirm
 * button, a loading container, and paired row layouts and text views for start date, start time,
 * end date, end time, delivery station and receiving station. inflate builds
 * activity_select_date_scooter and passes the root to bind, which can also wrap a tree inflated
 * elsewhere. bind checks fifteen child ids one after another. The first absent one aborts with an
 * exception naming it; otherwise a binding with every field set is returned. Each row layout is a
 * separate field from its text view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivitySelectDateScooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the app bar view found by id, not a plain View.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnConfirmScooterDate;

  /**
   * The root itself, cast rather than searched for, and identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Row layout for the delivery station; its text is held separately in tvDeleiveryStation.
   */
  @NonNull
  public final RelativeLayout layoutDeleiveryStation;

  @NonNull
  public final RelativeLayout layoutEndDate;

  @NonNull
  public final RelativeLayout layoutEndTime;

  /**
   * Receiving station row, paired with tvReceivingStation, which has a differently spelled name.
   */
  @NonNull
  public final RelativeLayout layoutRecivingStation;

  @NonNull
  public final RelativeLayout layoutStartDate;

  @NonNull
  public final RelativeLayout layoutStartTime;

  /**
   * Loading container, a plain RelativeLayout looked up by id like the rows.
   */
  @NonNull
  public final RelativeLayout loadingContainerDateScotter;

  @NonNull
  public final AppCompatTextView tvDeleiveryStation;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvReceivingStation;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Private; the only caller is bind, which has null-checked every view passed in.
   */
  private ActivitySelectDateScooterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnConfirmScooterDate, @NonNull RelativeLayout container,
      @NonNull RelativeLayout layoutDeleiveryStation, @NonNull RelativeLayout layoutEndDate,
      @NonNull RelativeLayout layoutEndTime, @NonNull RelativeLayout layoutRecivingStation,
      @NonNull RelativeLayout layoutStartDate, @NonNull RelativeLayout layoutStartTime,
      @NonNull RelativeLayout loadingContainerDateScotter,
      @NonNull AppCompatTextView tvDeleiveryStation, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvReceivingStation,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnConfirmScooterDate = btnConfirmScooterDate;
    this.container = container;
    this.layoutDeleiveryStation = layoutDeleiveryStation;
    this.layoutEndDate = layoutEndDate;
    this.layoutEndTime = layoutEndTime;
    this.layoutRecivingStation = layoutRecivingStation;
    this.layoutStartDate = layoutStartDate;
    this.layoutStartTime = layoutStartTime;
    this.loadingContainerDateScotter = loadingContainerDateScotter;
    this.tvDeleiveryStation = tvDeleiveryStation;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvReceivingStation = tvReceivingStation;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDateScooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the placement of getRoot() to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDateScooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; a parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_select_date_scooter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDateScooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each break leaves it with id set to the failing resource id and skips the
    // return at its end.
    missingId: {
      id = R.id.barLayout;
      // Returns null, not an exception, when nothing under rootView has this id.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnConfirmScooterDate;
      AppCompatButton btnConfirmScooterDate = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmScooterDate == null) {
        break missingId;
      }

      // No lookup and no change to id here; a root of another type fails the cast with
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      // The lookups below follow field order, which decides which view is reported when several
      // are absent.
      id = R.id.layoutDeleiveryStation;
      RelativeLayout layoutDeleiveryStation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleiveryStation == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      RelativeLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutEndTime;
      RelativeLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layoutRecivingStation;
      RelativeLayout layoutRecivingStation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecivingStation == null) {
        break missingId;
      }

      id = R.id.layoutStartDate;
      RelativeLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      RelativeLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.loadingContainerDateScotter;
      RelativeLayout loadingContainerDateScotter = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerDateScotter == null) {
        break missingId;
      }

      id = R.id.tvDeleiveryStation;
      AppCompatTextView tvDeleiveryStation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleiveryStation == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvReceivingStation;
      AppCompatTextView tvReceivingStation = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingStation == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; rootView is cast once more, so the rootView and container
      // fields hold the same instance.
      return new ActivitySelectDateScooterBinding((RelativeLayout) rootView, binding_barLayout,
          btnConfirmScooterDate, container, layoutDeleiveryStation, layoutEndDate, layoutEndTime,
          layoutRecivingStation, layoutStartDate, layoutStartTime, loadingContainerDateScotter,
          tvDeleiveryStation, tvEndDate, tvEndTime, tvReceivingStation, tvStartDate, tvStartTime);
    }
    // Example: if both tvEndTime and tvStartTime were missing, the break happens at tvEndTime,
    // which is checked first, so only its name, ending in id/tvEndTime, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
