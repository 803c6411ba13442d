/*
 * Gives typed access to the seven views of the activity_login layout under a RelativeLayout root.
 * The inflate overloads inflate that layout and pass the root to bind. bind looks up each id in a
 * fixed order, btn_login first and tvCountryCodeLogin last, and throws NullPointerException naming
 * the first one that is absent. No field refers to the root itself; it is reachable only through
 * getRoot.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final LinearLayoutCompat codeLayout;

  @NonNull
  public final AppCompatTextView createAccountTv;

  @NonNull
  public final AppCompatImageView ivCountryCodeLogin;

  @NonNull
  public final AppCompatEditText phoneEtLogin;

  /**
   * Spinner view from the SpinKit library, looked up and null-checked like the framework views.
   */
  @NonNull
  public final SpinKitView spinKitLogin;

  @NonNull
  public final AppCompatTextView tvCountryCodeLogin;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull LinearLayoutCompat codeLayout, @NonNull AppCompatTextView createAccountTv,
      @NonNull AppCompatImageView ivCountryCodeLogin, @NonNull AppCompatEditText phoneEtLogin,
      @NonNull SpinKitView spinKitLogin, @NonNull AppCompatTextView tvCountryCodeLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.codeLayout = codeLayout;
    this.createAccountTv = createAccountTv;
    this.ivCountryCodeLogin = ivCountryCodeLogin;
    this.phoneEtLogin = phoneEtLogin;
    this.spinKitLogin = spinKitLogin;
    this.tvCountryCodeLogin = tvCountryCodeLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root has no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root, not the parent, and bind receives it.
    // Attaching happens separately through addView, which fails if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was just
    // searched for.
    missingId: {
      id = R.id.btn_login;
      // The lookup result is cast to the declared type, so a view with this id but a different
      // class throws ClassCastException instead of reaching the null check.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayoutCompat codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.create_account_tv;
      AppCompatTextView createAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTv == null) {
        break missingId;
      }

      id = R.id.ivCountryCodeLogin;
      AppCompatImageView ivCountryCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryCodeLogin == null) {
        break missingId;
      }

      id = R.id.phone_et_login;
      AppCompatEditText phoneEtLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtLogin == null) {
        break missingId;
      }

      id = R.id.spin_kit_login;
      SpinKitView spinKitLogin = ViewBindings.findChildViewById(rootView, id);
      if (spinKitLogin == null) {
        break missingId;
      }

      id = R.id.tvCountryCodeLogin;
      AppCompatTextView tvCountryCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodeLogin == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast fails if the layout root is not
      // a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, codeLayout,
          createAccountTv, ivCountryCodeLogin, phoneEtLogin, spinKitLogin, tvCountryCodeLogin);
    }
    // For example, if phone_et_login were absent, the last two ids are never searched and the
    // message names phone_et_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
