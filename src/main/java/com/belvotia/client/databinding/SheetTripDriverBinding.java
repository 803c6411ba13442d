/*
 * Binds the sheet_trip_driver layout, a LinearLayoutCompat tree, to twelve typed fields covering
 * two buttons, a nested CardView, four image views and five text views. inflate builds the tree
 * from the layout resource and always finishes by calling bind, which can also be used on a tree
 * inflated elsewhere. All descendants must resolve before an instance is made, so every public
 * field is non-null for the binding's whole life. The fields are final and never reassigned.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class SheetTripDriverBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnTripDriverCancel;

  @NonNull
  public final AppCompatButton btnTripDriverConnect;

  /**
   * A CardView found inside the root, distinct from the root itself, which is a
   * LinearLayoutCompat.
   */
  @NonNull
  public final CardView cvTripDriver;

  @NonNull
  public final AppCompatImageView ivTripDriverCall;

  @NonNull
  public final AppCompatImageView ivTripDriverCarImage;

  @NonNull
  public final AppCompatImageView ivTripDriverChat;

  @NonNull
  public final AppCompatImageView ivTripDriverImage;

  @NonNull
  public final AppCompatTextView tvTripDriverCarName;

  @NonNull
  public final AppCompatTextView tvTripDriverCarPlate;

  @NonNull
  public final AppCompatTextView tvTripDriverHint;

  @NonNull
  public final AppCompatTextView tvTripDriverName;

  @NonNull
  public final AppCompatTextView tvTripDriverRate;

  /**
   * Private, so bind is the only way to obtain an instance and the null checks there cannot be
   * skipped.
   */
  private SheetTripDriverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnTripDriverCancel, @NonNull AppCompatButton btnTripDriverConnect,
      @NonNull CardView cvTripDriver, @NonNull AppCompatImageView ivTripDriverCall,
      @NonNull AppCompatImageView ivTripDriverCarImage,
      @NonNull AppCompatImageView ivTripDriverChat,
      @NonNull AppCompatImageView ivTripDriverImage,
      @NonNull AppCompatTextView tvTripDriverCarName,
      @NonNull AppCompatTextView tvTripDriverCarPlate, @NonNull AppCompatTextView tvTripDriverHint,
      @NonNull AppCompatTextView tvTripDriverName, @NonNull AppCompatTextView tvTripDriverRate) {
    this.rootView = rootView;
    this.btnTripDriverCancel = btnTripDriverCancel;
    this.btnTripDriverConnect = btnTripDriverConnect;
    this.cvTripDriver = cvTripDriver;
    this.ivTripDriverCall = ivTripDriverCall;
    this.ivTripDriverCarImage = ivTripDriverCarImage;
    this.ivTripDriverChat = ivTripDriverChat;
    this.ivTripDriverImage = ivTripDriverImage;
    this.tvTripDriverCarName = tvTripDriverCarName;
    this.tvTripDriverCarPlate = tvTripDriverCarPlate;
    this.tvTripDriverHint = tvTripDriverHint;
    this.tvTripDriverName = tvTripDriverName;
    this.tvTripDriverRate = tvTripDriverRate;
  }

  /**
   * Typed as LinearLayoutCompat rather than View, so callers can change its orientation or gravity
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root receives no parent-derived layout
   * parameters and is left detached.
   */
  @NonNull
  public static SheetTripDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetTripDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater only uses parent for layout parameters. When
    // attaching is asked for, the addView call below does it and throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.sheet_trip_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first absent ID, whose value remains in id
   * for the error message. Example: if tvTripDriverHint is missing, the first nine views resolve,
   * the break fires with id set to R.id.tvTripDriverHint, and tvTripDriverName and
   * tvTripDriverRate are not searched.
   */
  @NonNull
  public static SheetTripDriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTripDriverCancel;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches; the generic result is assigned straight to the declared widget type.
      AppCompatButton btnTripDriverCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTripDriverCancel == null) {
        break missingId;
      }

      id = R.id.btnTripDriverConnect;
      AppCompatButton btnTripDriverConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnTripDriverConnect == null) {
        break missingId;
      }

      id = R.id.cvTripDriver;
      CardView cvTripDriver = ViewBindings.findChildViewById(rootView, id);
      if (cvTripDriver == null) {
        break missingId;
      }

      id = R.id.ivTripDriverCall;
      AppCompatImageView ivTripDriverCall = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDriverCall == null) {
        break missingId;
      }

      id = R.id.ivTripDriverCarImage;
      AppCompatImageView ivTripDriverCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDriverCarImage == null) {
        break missingId;
      }

      id = R.id.ivTripDriverChat;
      AppCompatImageView ivTripDriverChat = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDriverChat == null) {
        break missingId;
      }

      id = R.id.ivTripDriverImage;
      AppCompatImageView ivTripDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTripDriverImage == null) {
        break missingId;
      }

      id = R.id.tvTripDriverCarName;
      AppCompatTextView tvTripDriverCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDriverCarName == null) {
        break missingId;
      }

      id = R.id.tvTripDriverCarPlate;
      AppCompatTextView tvTripDriverCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDriverCarPlate == null) {
        break missingId;
      }

      id = R.id.tvTripDriverHint;
      AppCompatTextView tvTripDriverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDriverHint == null) {
        break missingId;
      }

      id = R.id.tvTripDriverName;
      AppCompatTextView tvTripDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDriverName == null) {
        break missingId;
      }

      id = R.id.tvTripDriverRate;
      AppCompatTextView tvTripDriverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDriverRate == null) {
        break missingId;
      }

      // Runs only once every lookup has returned a view; a root that is not a LinearLayoutCompat
      // fails here with ClassCastException.
      return new SheetTripDriverBinding((LinearLayoutCompat) rootView, btnTripDriverCancel,
          btnTripDriverConnect, cvTripDriver, ivTripDriverCall, ivTripDriverCarImage,
          ivTripDriverChat, ivTripDriverImage, tvTripDriverCarName, tvTripDriverCarPlate,
          tvTripDriverHint, tvTripDriverName, tvTripDriverRate);
    }
    // getResourceName yields the package-qualified name of the missing ID, which is appended to
    // the message so the failure points at a named view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
