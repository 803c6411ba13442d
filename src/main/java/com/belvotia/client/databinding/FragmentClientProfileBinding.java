/*
 * Holds typed references to the views of the client profile layout so that callers skip repeated
 * id lookups. A caller gets an instance from either inflate overload, which inflates the layout
 * and hands the root to bind, or by calling bind directly on a root that is already inflated. bind
 * finds every required child, throws with the name of the first id it cannot find, and only then
 * reaches the private constructor. The root is a LinearLayoutCompat, returned by getRoot and also
 * stored as the container field. All fields are final and set once, so each instance describes one
 * inflated view tree.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jackandphantom.circularimageview.CircleImage;
import com.belvotia.client.R;

public final class FragmentClientProfileBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree. bind casts the given root to this type, so a layout
   * whose root has any other class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImage CIProfile;

  @NonNull
  public final AppCompatImageView IVAbout;

  @NonNull
  public final AppCompatImageView IVContact;

  @NonNull
  public final AppCompatImageView IVPayement;

  @NonNull
  public final AppCompatImageView IVPrivacy;

  @NonNull
  public final AppCompatImageView IVWallet;

  @NonNull
  public final AppCompatImageView IVpersonal;

  @NonNull
  public final RelativeLayout aboutLayoutItem;

  @NonNull
  public final RelativeLayout contactLayoutItem;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than
   * searching for it among the children.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout logoutLayoutItem;

  @NonNull
  public final LinearLayoutCompat offferLayoutForBG;

  @NonNull
  public final RelativeLayout payementLayoutItem;

  @NonNull
  public final RelativeLayout personalInfoLayoutItem;

  @NonNull
  public final RelativeLayout privacyLayoutItem;

  @NonNull
  public final SpinKitView spinKitProfile;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final RelativeLayout walletLayoutItem;

  /**
   * The constructor is private, so the only way in is bind, which passes each argument only after
   * checking that it is not null. The parameter order must match the argument order in the bind
   * call.
   */
  private FragmentClientProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImage CIProfile, @NonNull AppCompatImageView IVAbout,
      @NonNull AppCompatImageView IVContact, @NonNull AppCompatImageView IVPayement,
      @NonNull AppCompatImageView IVPrivacy, @NonNull AppCompatImageView IVWallet,
      @NonNull AppCompatImageView IVpersonal, @NonNull RelativeLayout aboutLayoutItem,
      @NonNull RelativeLayout contactLayoutItem, @NonNull LinearLayoutCompat container,
      @NonNull RelativeLayout logoutLayoutItem, @NonNull LinearLayoutCompat offferLayoutForBG,
      @NonNull RelativeLayout payementLayoutItem, @NonNull RelativeLayout personalInfoLayoutItem,
      @NonNull RelativeLayout privacyLayoutItem, @NonNull SpinKitView spinKitProfile,
      @NonNull AppCompatTextView titleTV, @NonNull AppCompatTextView tvPoints,
      @NonNull AppCompatTextView tvUserName, @NonNull RelativeLayout walletLayoutItem) {
    this.rootView = rootView;
    this.CIProfile = CIProfile;
    this.IVAbout = IVAbout;
    this.IVContact = IVContact;
    this.IVPayement = IVPayement;
    this.IVPrivacy = IVPrivacy;
    this.IVWallet = IVWallet;
    this.IVpersonal = IVpersonal;
    this.aboutLayoutItem = aboutLayoutItem;
    this.contactLayoutItem = contactLayoutItem;
    this.container = container;
    this.logoutLayoutItem = logoutLayoutItem;
    this.offferLayoutForBG = offferLayoutForBG;
    this.payementLayoutItem = payementLayoutItem;
    this.personalInfoLayoutItem = personalInfoLayoutItem;
    this.privacyLayoutItem = privacyLayoutItem;
    this.spinKitProfile = spinKitProfile;
    this.titleTV = titleTV;
    this.tvPoints = tvPoints;
    this.tvUserName = tvUserName;
    this.walletLayoutItem = walletLayoutItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters and nothing is attached, so the
    // caller must place getRoot in a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching is wanted. The parent
    // then only supplies layout parameters, and the returned view stays the layout's own root
    // instead of the parent. Attaching is done by addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_client_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree before returning, so a layout that lacks a required id fails here
    // rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static FragmentClientProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so when a break leaves this block, id
    // holds the id that came back null. Falling through to the return skips the error path.
    // Example: if every view up to titleTV is found but tvPoints is absent, the break leaves id
    // equal to R.id.tvPoints, the later lookups never run, and the exception names tvPoints.
    missingId: {
      id = R.id.CIProfile;
      // The generic result of findChildViewById is assigned straight to the declared type. A view
      // with this id but a different class therefore throws a ClassCastException instead of being
      // reported as missing.
      CircleImage CIProfile = ViewBindings.findChildViewById(rootView, id);
      if (CIProfile == null) {
        break missingId;
      }

      id = R.id.IVAbout;
      AppCompatImageView IVAbout = ViewBindings.findChildViewById(rootView, id);
      if (IVAbout == null) {
        break missingId;
      }

      id = R.id.IVContact;
      AppCompatImageView IVContact = ViewBindings.findChildViewById(rootView, id);
      if (IVContact == null) {
        break missingId;
      }

      id = R.id.IVPayement;
      AppCompatImageView IVPayement = ViewBindings.findChildViewById(rootView, id);
      if (IVPayement == null) {
        break missingId;
      }

      id = R.id.IVPrivacy;
      AppCompatImageView IVPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (IVPrivacy == null) {
        break missingId;
      }

      id = R.id.IVWallet;
      AppCompatImageView IVWallet = ViewBindings.findChildViewById(rootView, id);
      if (IVWallet == null) {
        break missingId;
      }

      id = R.id.IVpersonal;
      AppCompatImageView IVpersonal = ViewBindings.findChildViewById(rootView, id);
      if (IVpersonal == null) {
        break missingId;
      }

      id = R.id.aboutLayoutItem;
      RelativeLayout aboutLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayoutItem == null) {
        break missingId;
      }

      id = R.id.contactLayoutItem;
      RelativeLayout contactLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (contactLayoutItem == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because it is the container itself. This step
      // sets no id, so a failing cast throws a ClassCastException and never reaches the missing-id
      // message.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.logoutLayoutItem;
      RelativeLayout logoutLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayoutItem == null) {
        break missingId;
      }

      id = R.id.offferLayoutForBG;
      LinearLayoutCompat offferLayoutForBG = ViewBindings.findChildViewById(rootView, id);
      if (offferLayoutForBG == null) {
        break missingId;
      }

      id = R.id.payementLayoutItem;
      RelativeLayout payementLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (payementLayoutItem == null) {
        break missingId;
      }

      id = R.id.personalInfoLayoutItem;
      RelativeLayout personalInfoLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLayoutItem == null) {
        break missingId;
      }

      id = R.id.privacyLayoutItem;
      RelativeLayout privacyLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayoutItem == null) {
        break missingId;
      }

      id = R.id.spinKitProfile;
      SpinKitView spinKitProfile = ViewBindings.findChildViewById(rootView, id);
      if (spinKitProfile == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.walletLayoutItem;
      RelativeLayout walletLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (walletLayoutItem == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, which is what the NonNull
      // parameters of the constructor rely on.
      return new FragmentClientProfileBinding((LinearLayoutCompat) rootView, CIProfile, IVAbout,
          IVContact, IVPayement, IVPrivacy, IVWallet, IVpersonal, aboutLayoutItem, contactLayoutItem,
          container, logoutLayoutItem, offferLayoutForBG, payementLayoutItem,
          personalInfoLayoutItem, privacyLayoutItem, spinKitProfile, titleTV, tvPoints, tvUserName,
          walletLayoutItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // resulting NullPointerException propagates out of bind and, through it, out of either inflate
    // overload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
