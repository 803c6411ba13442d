/*
 * Builds typed references to the views of the OTP verification screen layout, whose outer view is
 * a ScrollView. Both inflate overloads turn the layout resource into a view tree and hand its root
 * to bind. bind looks up fifteen child views by id in a fixed order. If every lookup succeeds,
 * bind passes all of them to the private constructor; the first lookup that fails ends the search
 * and raises a NullPointerException naming that id. Callers then read the public fields with no
 * further lookups or casts.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.belvotia.client.R;

public final class ActivityVerificationOtpActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ScrollView rather than as a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnResend;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final AppCompatEditText digit1;

  @NonNull
  public final AppCompatEditText digit2;

  @NonNull
  public final AppCompatEditText digit3;

  @NonNull
  public final AppCompatEditText digit4;

  @NonNull
  public final LinearLayout etForgetPasswordMobileNumber;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView resendCode;

  @NonNull
  public final SpinKitView spinKitVerify;

  @NonNull
  public final AppCompatTextView timerCount;

  @NonNull
  public final ConstraintLayout timercircularLayout;

  @NonNull
  public final AppCompatTextView tvHintWithPhone;

  @NonNull
  public final AppCompatTextView tvHolder;

  /**
   * Private, so bind is the only way to get an instance; bind checks each view for null first, so
   * every field of a built binding refers to a real view.
   */
  private ActivityVerificationOtpActivityBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnResend, @NonNull AppCompatButton btnVerify,
      @NonNull CircularProgressBar circularProgressBar, @NonNull AppCompatEditText digit1,
      @NonNull AppCompatEditText digit2, @NonNull AppCompatEditText digit3,
      @NonNull AppCompatEditText digit4, @NonNull LinearLayout etForgetPasswordMobileNumber,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView resendCode,
      @NonNull SpinKitView spinKitVerify, @NonNull AppCompatTextView timerCount,
      @NonNull ConstraintLayout timercircularLayout, @NonNull AppCompatTextView tvHintWithPhone,
      @NonNull AppCompatTextView tvHolder) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.circularProgressBar = circularProgressBar;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.etForgetPasswordMobileNumber = etForgetPasswordMobileNumber;
    this.logo = logo;
    this.resendCode = resendCode;
    this.spinKitVerify = spinKitVerify;
    this.timerCount = timerCount;
    this.timercircularLayout = timercircularLayout;
    this.tvHintWithPhone = tvHintWithPhone;
    this.tvHolder = tvHolder;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ScrollView and returns the same
   * root that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityVerificationOtpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationOtpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given: the parent only gives the
    // root layout parameters that match it, and attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_verification_otp_activity, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree that is already inflated and binds it without inflating again.
   */
  @NonNull
  public static ActivityVerificationOtpActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still set to the view that was not found.
    missingId: {
      // Lookups run in field order, and only the first missing view is reported. For example, if
      // digit3 and digit4 are both absent, the break after the digit3 lookup leaves id equal to
      // R.id.digit3, so the message names digit3 and digit4 is never searched.
      id = R.id.btnResend;
      AppCompatTextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.digit1;
      AppCompatEditText digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      AppCompatEditText digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit3;
      AppCompatEditText digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit4;
      AppCompatEditText digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.et_forget_password_mobileNumber;
      LinearLayout etForgetPasswordMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etForgetPasswordMobileNumber == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.resendCode;
      AppCompatTextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.spin_kit_verify;
      SpinKitView spinKitVerify = ViewBindings.findChildViewById(rootView, id);
      if (spinKitVerify == null) {
        break missingId;
      }

      id = R.id.timerCount;
      AppCompatTextView timerCount = ViewBindings.findChildViewById(rootView, id);
      if (timerCount == null) {
        break missingId;
      }

      id = R.id.timercircularLayout;
      ConstraintLayout timercircularLayout = ViewBindings.findChildViewById(rootView, id);
      if (timercircularLayout == null) {
        break missingId;
      }

      id = R.id.tvHintWithPhone;
      AppCompatTextView tvHintWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHintWithPhone == null) {
        break missingId;
      }

      id = R.id.tvHolder;
      AppCompatTextView tvHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHolder == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ScrollView; any other root type fails here with a
      // ClassCastException even when all fifteen children were found.
      return new ActivityVerificationOtpActivityBinding((ScrollView) rootView, btnResend, btnVerify,
          circularProgressBar, digit1, digit2, digit3, digit4, etForgetPasswordMobileNumber, logo,
          resendCode, spinKitVerify, timerCount, timercircularLayout, tvHintWithPhone, tvHolder);
    }
    // getResourceName turns the integer id into its full resource name, in the form
    // package:id/name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
