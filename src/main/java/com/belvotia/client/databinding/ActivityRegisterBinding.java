/*
 * Holds the fourteen child views of the activity_register layout under a ScrollView root: five
 * edit texts, a radio group and two radio buttons, a button, an image view, a SpinKitView, two
 * text views and a LinearLayoutCompat. Both inflate overloads funnel into bind, which looks up
 * each view by id in a fixed order and fails on the first one that is absent. The private
 * constructor only stores what bind found, so every instance has all its fields set, and none of
 * them can be reassigned later.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvotia.client.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat LLSelectCountry;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etRePassword;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final AppCompatImageView ivClientRegisterCountries;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final RadioButton rbFemaleRegister;

  @NonNull
  public final RadioButton rbMaleRegister;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final SpinKitView spinKitRegister;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvLogin;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them and relies on the null checks in bind.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat LLSelectCountry, @NonNull AppCompatButton btnRegister,
      @NonNull AppCompatEditText etCity, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etRePassword, @NonNull AppCompatEditText etUserName,
      @NonNull AppCompatImageView ivClientRegisterCountries, @NonNull AppCompatEditText phoneEt,
      @NonNull RadioButton rbFemaleRegister, @NonNull RadioButton rbMaleRegister,
      @NonNull RadioGroup rgGender, @NonNull SpinKitView spinKitRegister,
      @NonNull AppCompatTextView tvCountryCode, @NonNull AppCompatTextView tvLogin) {
    this.rootView = rootView;
    this.LLSelectCountry = LLSelectCountry;
    this.btnRegister = btnRegister;
    this.etCity = etCity;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
    this.etUserName = etUserName;
    this.ivClientRegisterCountries = ivClientRegisterCountries;
    this.phoneEt = phoneEt;
    this.rbFemaleRegister = rbFemaleRegister;
    this.rbMaleRegister = rbMaleRegister;
    this.rgGender = rgGender;
    this.spinKitRegister = spinKitRegister;
    this.tvCountryCode = tvCountryCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached. The
    // caller must set it as content or add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only once, by hand, below. Passing
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to the error below.
    int id;
    // The labeled block lets each failed lookup set id and jump past the return to the shared
    // error. Definite assignment holds because every path that leaves the block without returning
    // has set id.
    missingId: {
      // findChildViewById searches the root's descendants and returns the view cast to the
      // declared type. A view with the right id but a different class therefore fails with a
      // ClassCastException here rather than returning null.
      LinearLayoutCompat LLSelectCountry = ViewBindings.findChildViewById(rootView, R.id.LLSelectCountry);
      if (LLSelectCountry == null) {
        id = R.id.LLSelectCountry;
        break missingId;
      }

      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, R.id.btnRegister);
      if (btnRegister == null) {
        id = R.id.btnRegister;
        break missingId;
      }

      AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, R.id.etCity);
      if (etCity == null) {
        id = R.id.etCity;
        break missingId;
      }

      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, R.id.etPassword);
      if (etPassword == null) {
        id = R.id.etPassword;
        break missingId;
      }

      AppCompatEditText etRePassword = ViewBindings.findChildViewById(rootView, R.id.etRePassword);
      if (etRePassword == null) {
        id = R.id.etRePassword;
        break missingId;
      }

      AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, R.id.etUserName);
      if (etUserName == null) {
        id = R.id.etUserName;
        break missingId;
      }

      AppCompatImageView ivClientRegisterCountries = ViewBindings.findChildViewById(rootView, R.id.ivClientRegisterCountries);
      if (ivClientRegisterCountries == null) {
        id = R.id.ivClientRegisterCountries;
        break missingId;
      }

      AppCompatEditText phoneEt = ViewBindings.findChildViewById(rootView, R.id.phoneEt);
      if (phoneEt == null) {
        id = R.id.phoneEt;
        break missingId;
      }

      RadioButton rbFemaleRegister = ViewBindings.findChildViewById(rootView, R.id.rbFemaleRegister);
      if (rbFemaleRegister == null) {
        id = R.id.rbFemaleRegister;
        break missingId;
      }

      RadioButton rbMaleRegister = ViewBindings.findChildViewById(rootView, R.id.rbMaleRegister);
      if (rbMaleRegister == null) {
        id = R.id.rbMaleRegister;
        break missingId;
      }

      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, R.id.rgGender);
      if (rgGender == null) {
        id = R.id.rgGender;
        break missingId;
      }

      SpinKitView spinKitRegister = ViewBindings.findChildViewById(rootView, R.id.spinKitRegister);
      if (spinKitRegister == null) {
        id = R.id.spinKitRegister;
        break missingId;
      }

      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, R.id.tvCountryCode);
      if (tvCountryCode == null) {
        id = R.id.tvCountryCode;
        break missingId;
      }

      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, R.id.tvLogin);
      if (tvLogin == null) {
        id = R.id.tvLogin;
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast to ScrollView throws a
      // ClassCastException if bind is given a root of another type.
      return new ActivityRegisterBinding((ScrollView) rootView, LLSelectCountry, btnRegister,
          etCity, etPassword, etRePassword, etUserName, ivClientRegisterCountries, phoneEt,
          rbFemaleRegister, rbMaleRegister, rgGender, spinKitRegister, tvCountryCode, tvLogin);
    }
    // Example: a layout lacking only tvLogin leaves id as R.id.tvLogin, and the exception message
    // is "Missing required view with ID: " followed by a name of the form package:id/tvLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
