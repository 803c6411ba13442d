/*
 * Binds the activity_update_client_infro layout: fourteen child views found by id, one included
 * layout bound through its own binding class, and the ConstraintLayout root exposed twice. inflate
 * produces the tree and passes it to bind, which performs the lookups in order and calls the
 * private constructor only when none is missing. The root is stored both as rootView and as
 * container, so getRoot() and container are the same object. A failure inside the nested binding
 * propagates out of bind unchanged.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.circularimageview.CircleImage;
import com.belvotia.client.R;

public final class ActivityUpdateClientInfroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImage from an external library, found and null-checked the same way as the platform
   * views.
   */
  @NonNull
  public final CircleImage CIProfileUpdate;

  @NonNull
  public final LinearLayoutCompat LLSelectCountryCode;

  /**
   * Holds the binding object made for the included view, not the View itself; that view's own
   * fields are reached through this object.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnUpdateClientInfo;

  /**
   * Not looked up. bind fills it with rootView cast to ConstraintLayout, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView countryCodeFlagIV;

  @NonNull
  public final AppCompatEditText etUserNameUpdateProfile;

  @NonNull
  public final AppCompatTextView phoneCodeTVUpdate;

  @NonNull
  public final AppCompatEditText phoneEtUpdateProfile;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RelativeLayout relLoadingUpdateInfo;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final AppCompatTextView tvCityUpdateProfile;

  @NonNull
  public final AppCompatTextView tvPointsUpdate;

  @NonNull
  public final AppCompatTextView tvUserNameUpdate;

  /**
   * rootView and container receive the same object from bind. Changing one argument without the
   * other would make them differ.
   */
  private ActivityUpdateClientInfroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImage CIProfileUpdate, @NonNull LinearLayoutCompat LLSelectCountryCode,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnUpdateClientInfo, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView countryCodeFlagIV,
      @NonNull AppCompatEditText etUserNameUpdateProfile,
      @NonNull AppCompatTextView phoneCodeTVUpdate, @NonNull AppCompatEditText phoneEtUpdateProfile,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RelativeLayout relLoadingUpdateInfo, @NonNull RadioGroup rgGender,
      @NonNull AppCompatTextView tvCityUpdateProfile, @NonNull AppCompatTextView tvPointsUpdate,
      @NonNull AppCompatTextView tvUserNameUpdate) {
    this.rootView = rootView;
    this.CIProfileUpdate = CIProfileUpdate;
    this.LLSelectCountryCode = LLSelectCountryCode;
    this.barLayout = barLayout;
    this.btnUpdateClientInfo = btnUpdateClientInfo;
    this.container = container;
    this.countryCodeFlagIV = countryCodeFlagIV;
    this.etUserNameUpdateProfile = etUserNameUpdateProfile;
    this.phoneCodeTVUpdate = phoneCodeTVUpdate;
    this.phoneEtUpdateProfile = phoneEtUpdateProfile;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.relLoadingUpdateInfo = relLoadingUpdateInfo;
    this.rgGender = rgGender;
    this.tvCityUpdateProfile = tvCityUpdateProfile;
    this.tvPointsUpdate = tvPointsUpdate;
    this.tvUserNameUpdate = tvUserNameUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateClientInfroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attachment; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateClientInfroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout's root, not the parent, comes back. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_update_client_infro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the lookup in progress and is read only after a break, to name the absent view in
   * the exception.
   */
  @NonNull
  public static ActivityUpdateClientInfroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CIProfileUpdate;
      CircleImage CIProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (CIProfileUpdate == null) {
        break missingId;
      }

      // The resource id is LL_select_country_code while the field is LLSelectCountryCode; search
      // the layout by the id, not the field name. The same applies to rb_female and rb_male below.
      id = R.id.LL_select_country_code;
      LinearLayoutCompat LLSelectCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (LLSelectCountryCode == null) {
        break missingId;
      }

      id = R.id.barLayout;
      // Fetched as a plain View because it is handed straight to the nested binding rather than
      // stored.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything thrown by this nested bind leaves this method
      // uncaught, so later missing ids here would go unreported.
      AppBarWhiteTitleOnlyBlackHoloBackBinding barLayoutBinding = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnUpdateClientInfo;
      AppCompatButton btnUpdateClientInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateClientInfo == null) {
        break missingId;
      }

      // The cast runs partway through the lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before the later views are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.countryCodeFlagIV;
      AppCompatImageView countryCodeFlagIV = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeFlagIV == null) {
        break missingId;
      }

      id = R.id.etUserNameUpdateProfile;
      AppCompatEditText etUserNameUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (etUserNameUpdateProfile == null) {
        break missingId;
      }

      id = R.id.phoneCodeTVUpdate;
      AppCompatTextView phoneCodeTVUpdate = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeTVUpdate == null) {
        break missingId;
      }

      id = R.id.phoneEtUpdateProfile;
      AppCompatEditText phoneEtUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtUpdateProfile == null) {
        break missingId;
      }

      // Both radio buttons are required even though rgGender is checked separately; any one of the
      // three missing stops binding.
      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.relLoadingUpdateInfo;
      RelativeLayout relLoadingUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (relLoadingUpdateInfo == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tvCityUpdateProfile;
      AppCompatTextView tvCityUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCityUpdateProfile == null) {
        break missingId;
      }

      id = R.id.tvPointsUpdate;
      AppCompatTextView tvPointsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsUpdate == null) {
        break missingId;
      }

      id = R.id.tvUserNameUpdate;
      AppCompatTextView tvUserNameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameUpdate == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups and the nested bind succeed. rootView is cast
      // again here and passed alongside container, which already holds that same root.
      return new ActivityUpdateClientInfroBinding((ConstraintLayout) rootView, CIProfileUpdate,
          LLSelectCountryCode, barLayoutBinding, btnUpdateClientInfo, container, countryCodeFlagIV,
          etUserNameUpdateProfile, phoneCodeTVUpdate, phoneEtUpdateProfile, rbFemale, rbMale,
          relLoadingUpdateInfo, rgGender, tvCityUpdateProfile, tvPointsUpdate, tvUserNameUpdate);
    }
    // Example: if tvPointsUpdate is missing, id equals R.id.tvPointsUpdate and the message ends
    // with its package:id/tvPointsUpdate style resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
