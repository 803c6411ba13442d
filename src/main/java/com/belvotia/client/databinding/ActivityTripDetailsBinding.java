/*
 * Binds the activity_trip_details layout to 21 typed child views plus its LinearLayoutCompat root.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor. bind
 * resolves each id in a fixed order and stops at the first absent view, throwing with that view's
 * resource name. A returned binding therefore always has every field filled, and the fields never
 * change afterwards.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityTripDetailsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayoutCompat. The cast happens only at the
   * final constructor call, so a root of the wrong class passes every lookup first and then fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each typed field gets its class from an unchecked generic return at the lookup. If the layout
   * puts a view of another class under this id, the assignment in bind throws ClassCastException,
   * not the missing-view exception.
   */
  @NonNull
  public final AppCompatButton btnTripDetailsCancel;

  @NonNull
  public final AppCompatButton btnTripDetailsConnect;

  @NonNull
  public final AppCompatImageView ivTripDetailsDriverCall;

  @NonNull
  public final AppCompatImageView ivTripDetailsDriverChat;

  @NonNull
  public final AppCompatImageView ivTripDetailsDriverImage;

  @NonNull
  public final AppCompatImageView ivTripDetailsEnd;

  @NonNull
  public final AppCompatImageView ivTripDetailsLine;

  @NonNull
  public final AppCompatImageView ivTripDetailsStart;

  @NonNull
  public final ConstraintLayout layTripDetailsDriver;

  @NonNull
  public final RelativeLayout relTripDetailsLoader;

  @NonNull
  public final AppCompatTextView tvTripDetailsDate;

  @NonNull
  public final AppCompatTextView tvTripDetailsDriverCar;

  @NonNull
  public final AppCompatTextView tvTripDetailsDriverName;

  @NonNull
  public final AppCompatTextView tvTripDetailsDriverRate;

  @NonNull
  public final AppCompatTextView tvTripDetailsEnd;

  @NonNull
  public final AppCompatTextView tvTripDetailsHint;

  @NonNull
  public final AppCompatTextView tvTripDetailsNumber;

  @NonNull
  public final AppCompatTextView tvTripDetailsPayment;

  @NonNull
  public final AppCompatTextView tvTripDetailsPrice;

  @NonNull
  public final AppCompatTextView tvTripDetailsStart;

  /**
   * Declared as plain View, so any view class under this id is accepted. This is the only field
   * with no class requirement.
   */
  @NonNull
  public final View viewTripDetails;

  /**
   * Receives the views in exactly the order bind passes them. Ten parameters share the type
   * AppCompatTextView and six share AppCompatImageView, so swapping two of the same type would
   * still compile but would bind the wrong views to those fields.
   */
  private ActivityTripDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnTripDetailsCancel, @NonNull AppCompatButton btnTripDetailsConnect,
      @NonNull AppCompatImageView ivTripDetailsDriverCall,
      @NonNull AppCompatImageView ivTripDetailsDriverChat,
      @NonNull AppCompatImageView ivTripDetailsDriverImage,
      @NonNull AppCompatImageView ivTripDetailsEnd, @NonNull AppCompatImageView ivTripDetailsLine,
      @NonNull AppCompatImageView ivTripDetailsStart,
      @NonNull ConstraintLayout layTripDetailsDriver,
      @NonNull RelativeLayout relTripDetailsLoader, @NonNull AppCompatTextView tvTripDetailsDate,
      @NonNull AppCompatTextView tvTripDetailsDriverCar,
      @NonNull AppCompatTextView tvTripDetailsDriverName,
      @NonNull AppCompatTextView tvTripDetailsDriverRate,
      @NonNull AppCompatTextView tvTripDetailsEnd, @NonNull AppCompatTextView tvTripDetailsHint,
      @NonNull AppCompatTextView tvTripDetailsNumber,
      @NonNull AppCompatTextView tvTripDetailsPayment,
      @NonNull AppCompatTextView tvTripDetailsPrice, @NonNull AppCompatTextView tvTripDetailsStart,
      @NonNull View viewTripDetails) {
    this.rootView = rootView;
    this.btnTripDetailsCancel = btnTripDetailsCancel;
    this.btnTripDetailsConnect = btnTripDetailsConnect;
    this.ivTripDetailsDriverCall = ivTripDetailsDriverCall;
    this.ivTripDetailsDriverChat = ivTripDetailsDriverChat;
    this.ivTripDetailsDriverImage = ivTripDetailsDriverImage;
    this.ivTripDetailsEnd = ivTripDetailsEnd;
    this.ivTripDetailsLine = ivTripDetailsLine;
    this.ivTripDetailsStart = ivTripDetailsStart;
    this.layTripDetailsDriver = layTripDetailsDriver;
    this.relTripDetailsLoader = relTripDetailsLoader;
    this.tvTripDetailsDate = tvTripDetailsDate;
    this.tvTripDetailsDriverCar = tvTripDetailsDriverCar;
    this.tvTripDetailsDriverName = tvTripDetailsDriverName;
    this.tvTripDetailsDriverRate = tvTripDetailsDriverRate;
    this.tvTripDetailsEnd = tvTripDetailsEnd;
    this.tvTripDetailsHint = tvTripDetailsHint;
    this.tvTripDetailsNumber = tvTripDetailsNumber;
    this.tvTripDetailsPayment = tvTripDetailsPayment;
    this.tvTripDetailsPrice = tvTripDetailsPrice;
    this.tvTripDetailsStart = tvTripDetailsStart;
    this.viewTripDetails = viewTripDetails;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayoutCompat, so callers
   * get the concrete root type without casting. It is the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the parent-related branch in the
   * other overload is never taken from here.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since addView is called on
   * it otherwise.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the returned View is the layout's root
    // and not the parent. The parent argument still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
    // Attaching by hand, after inflation, keeps the returned root the layout's own root while
    // still producing an attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a LinearLayoutCompat and all
   * 21 ids exist below it. The labeled block turns every miss into one shared exit, with id
   * recording which lookup failed.
   */
  @NonNull
  public static ActivityTripDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTripDetailsCancel;
      // findChildViewById checks only the descendants of rootView and returns null on no match, so
      // an id carried by the root itself would never be found this way.
      AppCompatButton btnTripDetailsCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTripDetailsCancel == null) {
        break missingId;
      }

      id = R.id.btnTripDetailsConnect;
      AppCompatButton btnTripDetailsConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnTripDetailsConnect == null) {
        break missingId;
      }

      id = R.id.ivTripDetailsDriverCall;
      AppCompatImageView ivTripDetailsDriverCall = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDetailsDriverCall == null) {
        break missingId;
      }

      id = R.id.ivTripDetailsDriverChat;
      AppCompatImageView ivTripDetailsDriverChat = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDetailsDriverChat == null) {
        break missingId;
      }

      id = R.id.ivTripDetailsDriverImage;
      AppCompatImageView ivTripDetailsDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDetailsDriverImage == null) {
        break missingId;
      }

      id = R.id.ivTripDetailsEnd;
      AppCompatImageView ivTripDetailsEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDetailsEnd == null) {
        break missingId;
      }

      id = R.id.ivTripDetailsLine;
      AppCompatImageView ivTripDetailsLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDetailsLine == null) {
        break missingId;
      }

      id = R.id.ivTripDetailsStart;
      AppCompatImageView ivTripDetailsStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDetailsStart == null) {
        break missingId;
      }

      // This container's own children are reached by the same descendant search from rootView;
      // nested layouts need no separate lookup.
      id = R.id.layTripDetailsDriver;
      ConstraintLayout layTripDetailsDriver = ViewBindings.findChildViewById(rootView, id);
      if (layTripDetailsDriver == null) {
        break missingId;
      }

      id = R.id.relTripDetailsLoader;
      RelativeLayout relTripDetailsLoader = ViewBindings.findChildViewById(rootView, id);
      if (relTripDetailsLoader == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsDate;
      AppCompatTextView tvTripDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsDate == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsDriverCar;
      AppCompatTextView tvTripDetailsDriverCar = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsDriverCar == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsDriverName;
      AppCompatTextView tvTripDetailsDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsDriverName == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsDriverRate;
      AppCompatTextView tvTripDetailsDriverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsDriverRate == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsEnd;
      AppCompatTextView tvTripDetailsEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsEnd == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsHint;
      AppCompatTextView tvTripDetailsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsHint == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsNumber;
      AppCompatTextView tvTripDetailsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsNumber == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsPayment;
      AppCompatTextView tvTripDetailsPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsPayment == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsPrice;
      AppCompatTextView tvTripDetailsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsPrice == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsStart;
      AppCompatTextView tvTripDetailsStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsStart == null) {
        break missingId;
      }

      // The last lookup. Every earlier miss has already left the block, so reaching here means
      // only this id remains to be checked.
      id = R.id.viewTripDetails;
      View viewTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewTripDetails == null) {
        break missingId;
      }

      // Reached only after all 21 checks pass. This is where the LinearLayoutCompat cast happens.
      return new ActivityTripDetailsBinding((LinearLayoutCompat) rootView, btnTripDetailsCancel,
          btnTripDetailsConnect, ivTripDetailsDriverCall, ivTripDetailsDriverChat,
          ivTripDetailsDriverImage, ivTripDetailsEnd, ivTripDetailsLine, ivTripDetailsStart,
          layTripDetailsDriver, relTripDetailsLoader, tvTripDetailsDate, tvTripDetailsDriverCar,
          tvTripDetailsDriverName, tvTripDetailsDriverRate, tvTripDetailsEnd, tvTripDetailsHint,
          tvTripDetailsNumber, tvTripDetailsPayment, tvTripDetailsPrice, tvTripDetailsStart,
          viewTripDetails);
    }
    // Runs only after a break. For example, a missing tvTripDetailsPrice leaves id equal to
    // R.id.tvTripDetailsPrice, and getResourceName turns it into a package:id/tvTripDetailsPrice
    // style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
