/*
 * Binds the contact screen's layout to typed references for its name, phone and subject inputs,
 * its send button, its info texts and cards, and its loading views. The layout is obtained either
 * by inflating it through the inflate overloads or by binding an existing tree. In both cases bind
 * resolves thirteen ids in the order of the fields below, stopping at the first gap. The resulting
 * object is immutable apart from the state of the views it points to.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvotia.client.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar, giving access to the bar's views through a second
   * binding object.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatTextView btnSendContactUs;

  @NonNull
  public final CardView cardData;

  @NonNull
  public final CardView cardMap;

  /**
   * The three AppCompatEditText fields hold live views, so reading their text returns whatever the
   * user has typed at that moment.
   */
  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etSubject;

  @NonNull
  public final RelativeLayout loadingContainerContactInfo;

  @NonNull
  public final SpinKitView spinKitSendContact;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvOrText;

  /**
   * Reachable only from bind, which has already rejected any null view before getting here.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatTextView btnSendContactUs, @NonNull CardView cardData,
      @NonNull CardView cardMap, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etSubject,
      @NonNull RelativeLayout loadingContainerContactInfo,
      @NonNull SpinKitView spinKitSendContact, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvOrText) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnSendContactUs = btnSendContactUs;
    this.cardData = cardData;
    this.cardMap = cardMap;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSubject = etSubject;
    this.loadingContainerContactInfo = loadingContainerContactInfo;
    this.spinKitSendContact = spinKitSendContact;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvOrText = tvOrText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller gets a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent. The parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      // Attaching manually keeps the returned binding rooted at the inflated view even when it is
      // added to a parent. A null parent here would fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.barLayout;
      // Looks only below rootView; an id that exists elsewhere in the app but not in this tree
      // still yields null.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // Delegates the included bar's layout to its own bind, which receives the bar's root view.
      AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout1 = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnSendContactUs;
      AppCompatTextView btnSendContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnSendContactUs == null) {
        break missingId;
      }

      id = R.id.cardData;
      CardView cardData = ViewBindings.findChildViewById(rootView, id);
      if (cardData == null) {
        break missingId;
      }

      id = R.id.cardMap;
      CardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSubject;
      AppCompatEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.loadingContainerContactInfo;
      // The lookup's generic return type is cast to RelativeLayout on assignment, so a view of
      // another type under this id would throw ClassCastException instead of reaching the null
      // check.
      RelativeLayout loadingContainerContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerContactInfo == null) {
        break missingId;
      }

      id = R.id.spinKitSendContact;
      SpinKitView spinKitSendContact = ViewBindings.findChildViewById(rootView, id);
      if (spinKitSendContact == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOrText;
      AppCompatTextView tvOrText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrText == null) {
        break missingId;
      }

      // Runs only after every lookup in the block returned a view; the root cast assumes a
      // ConstraintLayout at the top of the layout.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, barLayout1, btnSendContactUs,
          cardData, cardMap, etName, etPhone, etSubject, loadingContainerContactInfo,
          spinKitSendContact, tvEmail, tvLocation, tvNumber, tvOrText);
    }
    // The id used here is whichever was assigned just before the failed check. If etPhone is
    // absent, for example, the exception text ends in id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
