/*
 * Binds the views of the activity_select_location_for_room_rent layout to typed public final
 * fields. An instance comes from inflate, which builds the view tree from the layout and then
 * calls bind, or from bind called directly on an existing tree. bind looks up each required child
 * view by id and wraps the included bar view in its own binding. It throws a NullPointerException
 * naming the first id it could not find, and it calls the private constructor only when every
 * lookup has succeeded.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivitySelectLocationForRoomRentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind fills it by casting the passed view to
   * RelativeLayout rather than searching for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat EnterLocationLayout;

  /**
   * Holds a nested binding rather than a view. bind finds the included bar's root view by id and
   * passes it to that binding's own bind.
   */
  @NonNull
  public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

  @NonNull
  public final AppCompatButton btnConfirmLocationForRoomRent;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final AppCompatImageView chooseIconRoomRent;

  @NonNull
  public final LinearLayout endLayoutRoomRent;

  @NonNull
  public final LinearLayoutCompat layoutSavedLocations;

  @NonNull
  public final RelativeLayout loadingContainerRoomLocation;

  @NonNull
  public final RecyclerView rvSavedPlaces;

  @NonNull
  public final RelativeLayout selectDestLay1;

  @NonNull
  public final LinearLayout selectDestLay2;

  @NonNull
  public final RelativeLayout selectDestinationLayout;

  @NonNull
  public final AppCompatTextView tvEndDestinationRoomRent;

  @NonNull
  public final AppCompatTextView tvSavedPlacesRomRent;

  @NonNull
  public final AppCompatTextView tvSelectDestinationFromMap;

  @NonNull
  public final AppCompatTextView tvSelectedLocationTitle;

  @NonNull
  public final AppCompatTextView tvStartDestinationRoomRent;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * constructor does no checking of its own and just stores each reference once.
   */
  private ActivitySelectLocationForRoomRentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat EnterLocationLayout,
      @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
      @NonNull AppCompatButton btnConfirmLocationForRoomRent, @NonNull CardView cardSearch,
      @NonNull AppCompatImageView chooseIconRoomRent, @NonNull LinearLayout endLayoutRoomRent,
      @NonNull LinearLayoutCompat layoutSavedLocations,
      @NonNull RelativeLayout loadingContainerRoomLocation, @NonNull RecyclerView rvSavedPlaces,
      @NonNull RelativeLayout selectDestLay1, @NonNull LinearLayout selectDestLay2,
      @NonNull RelativeLayout selectDestinationLayout,
      @NonNull AppCompatTextView tvEndDestinationRoomRent,
      @NonNull AppCompatTextView tvSavedPlacesRomRent,
      @NonNull AppCompatTextView tvSelectDestinationFromMap,
      @NonNull AppCompatTextView tvSelectedLocationTitle,
      @NonNull AppCompatTextView tvStartDestinationRoomRent) {
    this.rootView = rootView;
    this.EnterLocationLayout = EnterLocationLayout;
    this.barLayout = barLayout;
    this.btnConfirmLocationForRoomRent = btnConfirmLocationForRoomRent;
    this.cardSearch = cardSearch;
    this.chooseIconRoomRent = chooseIconRoomRent;
    this.endLayoutRoomRent = endLayoutRoomRent;
    this.layoutSavedLocations = layoutSavedLocations;
    this.loadingContainerRoomLocation = loadingContainerRoomLocation;
    this.rvSavedPlaces = rvSavedPlaces;
    this.selectDestLay1 = selectDestLay1;
    this.selectDestLay2 = selectDestLay2;
    this.selectDestinationLayout = selectDestinationLayout;
    this.tvEndDestinationRoomRent = tvEndDestinationRoomRent;
    this.tvSavedPlacesRomRent = tvSavedPlacesRomRent;
    this.tvSelectDestinationFromMap = tvSelectDestinationFromMap;
    this.tvSelectedLocationTitle = tvSelectedLocationTitle;
    this.tvStartDestinationRoomRent = tvStartDestinationRoomRent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationForRoomRentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is split into two steps so the caller always gets the layout's own root back, never
   * the parent.
   */
  @NonNull
  public static ActivitySelectLocationForRoomRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it.
    // attachToRoot stays false because inflating with it set to true would return the parent, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_select_location_for_room_rent, parent, false);
    // The root is attached by hand afterwards. When attachToParent is true, parent must be
    // non-null or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationForRoomRentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the constructor call and
    // falls through to the error path, while full success returns from inside the block.
    missingId: {
      id = R.id.EnterLocationLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches. Its generic return type lets the result be assigned
      // without a cast.
      LinearLayoutCompat EnterLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (EnterLocationLayout == null) {
        break missingId;
      }

      id = R.id.barLayout;
      // Looked up as a plain View because only its presence is checked here. The nested binding
      // built next gives typed access to its children.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // Anything this call throws propagates directly and does not go through the missingId error
      // path.
      AppBarWhiteTitleOnlyBlackHoloBackBinding barLayoutBinding = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

      id = R.id.btnConfirmLocationForRoomRent;
      AppCompatButton btnConfirmLocationForRoomRent = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLocationForRoomRent == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.chooseIconRoomRent;
      AppCompatImageView chooseIconRoomRent = ViewBindings.findChildViewById(rootView, id);
      if (chooseIconRoomRent == null) {
        break missingId;
      }

      id = R.id.endLayoutRoomRent;
      LinearLayout endLayoutRoomRent = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutRoomRent == null) {
        break missingId;
      }

      id = R.id.layoutSavedLocations;
      LinearLayoutCompat layoutSavedLocations = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedLocations == null) {
        break missingId;
      }

      id = R.id.loadingContainerRoomLocation;
      RelativeLayout loadingContainerRoomLocation = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerRoomLocation == null) {
        break missingId;
      }

      id = R.id.rvSavedPlaces;
      RecyclerView rvSavedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedPlaces == null) {
        break missingId;
      }

      // These ids use underscores while the matching fields are camelCase, so searching the layout
      // for a field's name will not find its id.
      id = R.id.select_dest_lay1;
      RelativeLayout selectDestLay1 = ViewBindings.findChildViewById(rootView, id);
      if (selectDestLay1 == null) {
        break missingId;
      }

      id = R.id.select_dest_lay_2;
      LinearLayout selectDestLay2 = ViewBindings.findChildViewById(rootView, id);
      if (selectDestLay2 == null) {
        break missingId;
      }

      id = R.id.select_destination_layout;
      RelativeLayout selectDestinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationLayout == null) {
        break missingId;
      }

      id = R.id.tvEndDestinationRoomRent;
      AppCompatTextView tvEndDestinationRoomRent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDestinationRoomRent == null) {
        break missingId;
      }

      id = R.id.tvSavedPlacesRomRent;
      AppCompatTextView tvSavedPlacesRomRent = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedPlacesRomRent == null) {
        break missingId;
      }

      id = R.id.tvSelectDestinationFromMap;
      AppCompatTextView tvSelectDestinationFromMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDestinationFromMap == null) {
        break missingId;
      }

      id = R.id.tvSelectedLocationTitle;
      AppCompatTextView tvSelectedLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvStartDestinationRoomRent;
      AppCompatTextView tvStartDestinationRoomRent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDestinationRoomRent == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivitySelectLocationForRoomRentBinding((RelativeLayout) rootView,
          EnterLocationLayout, barLayoutBinding, btnConfirmLocationForRoomRent, cardSearch,
          chooseIconRoomRent, endLayoutRoomRent, layoutSavedLocations, loadingContainerRoomLocation,
          rvSavedPlaces, selectDestLay1, selectDestLay2, selectDestinationLayout,
          tvEndDestinationRoomRent, tvSavedPlacesRomRent, tvSelectDestinationFromMap,
          tvSelectedLocationTitle, tvStartDestinationRoomRent);
    }
    // Reached only through a break. For example, if tvStartDestinationRoomRent is absent, all
    // earlier lookups succeeded and id still equals R.id.tvStartDestinationRoomRent.
    // getResourceName then turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup stops at the first absent view, so when several are missing only the earliest in this
    // order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
