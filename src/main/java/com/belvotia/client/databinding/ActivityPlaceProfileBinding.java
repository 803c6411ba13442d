/*
 * Provides typed references to the views of the activity_place_profile layout, including a nested
 * binding for a transparent header bar, an edit text, a RecyclerView and a RoundedImageView from
 * an external library. Both inflate methods inflate the layout detached and hand its root to bind.
 * bind looks up every required view in a fixed order, stops at the first one missing and throws
 * with its resource name, and otherwise builds the binding through the private constructor. The
 * container field and getRoot refer to the same root RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.belvotia.client.R;

public final class ActivityPlaceProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the included transparent header bar; its views are accessed through this
     * object.
     */
    @NonNull
    public final AppBarTransparentWithHoloBackBinding barLayout;

    @NonNull
    public final AppCompatButton btnSelectReciveLocation;

    /**
     * Same object as rootView, assigned in bind by casting the root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatEditText etOrderDetails;

    @NonNull
    public final AppCompatImageView ivPlaceIconProfile;

    @NonNull
    public final RoundedImageView ivPlaceImageProfile;

    @NonNull
    public final AppCompatImageView ivSelectOrderImage;

    @NonNull
    public final RelativeLayout layoutChangePayementType;

    @NonNull
    public final RelativeLayout loadingContainerPlaceDetails;

    @NonNull
    public final RecyclerView rvSelectedImages;

    /**
     * Bound from the layout id top_card_view rather than an id spelled like this field, as the
     * lookup in bind shows.
     */
    @NonNull
    public final RelativeLayout topCardView;

    @NonNull
    public final AppCompatTextView tvPayementTypeProfile;

    @NonNull
    public final AppCompatTextView tvPlaceDistance;

    @NonNull
    public final AppCompatTextView tvPlaceName;

    @NonNull
    public final AppCompatTextView tvPlaceRate;

    @NonNull
    public final AppCompatTextView tvPlaceSlogan;

    @NonNull
    public final AppCompatTextView tvPlaceStatues;

    @NonNull
    public final AppCompatTextView tvShowTimes;

    /**
     * Called only from bind once every lookup has succeeded. Many parameters share a type, so the
     * call in bind must keep this exact order or views land in the wrong fields without a compile
     * error.
     */
    private ActivityPlaceProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarTransparentWithHoloBackBinding barLayout,
            @NonNull AppCompatButton btnSelectReciveLocation,
            @NonNull RelativeLayout container, @NonNull AppCompatEditText etOrderDetails,
            @NonNull AppCompatImageView ivPlaceIconProfile,
            @NonNull RoundedImageView ivPlaceImageProfile,
            @NonNull AppCompatImageView ivSelectOrderImage,
            @NonNull RelativeLayout layoutChangePayementType,
            @NonNull RelativeLayout loadingContainerPlaceDetails,
            @NonNull RecyclerView rvSelectedImages, @NonNull RelativeLayout topCardView,
            @NonNull AppCompatTextView tvPayementTypeProfile,
            @NonNull AppCompatTextView tvPlaceDistance, @NonNull AppCompatTextView tvPlaceName,
            @NonNull AppCompatTextView tvPlaceRate, @NonNull AppCompatTextView tvPlaceSlogan,
            @NonNull AppCompatTextView tvPlaceStatues, @NonNull AppCompatTextView tvShowTimes) {
        this.rootView = rootView;
        this.barLayout = barLayout;
        this.btnSelectReciveLocation = btnSelectReciveLocation;
        this.container = container;
        this.etOrderDetails = etOrderDetails;
        this.ivPlaceIconProfile = ivPlaceIconProfile;
        this.ivPlaceImageProfile = ivPlaceImageProfile;
        this.ivSelectOrderImage = ivSelectOrderImage;
        this.layoutChangePayementType = layoutChangePayementType;
        this.loadingContainerPlaceDetails = loadingContainerPlaceDetails;
        this.rvSelectedImages = rvSelectedImages;
        this.topCardView = topCardView;
        this.tvPayementTypeProfile = tvPayementTypeProfile;
        this.tvPlaceDistance = tvPlaceDistance;
        this.tvPlaceName = tvPlaceName;
        this.tvPlaceRate = tvPlaceRate;
        this.tvPlaceSlogan = tvPlaceSlogan;
        this.tvPlaceStatues = tvPlaceStatues;
        this.tvShowTimes = tvShowTimes;
    }

    /**
     * Returns the RelativeLayout root, the same object as container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached until
     * the caller adds it.
     */
    @NonNull
    public static ActivityPlaceProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaceProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than the parent, which
        // bind needs. Attaching, if asked for, happens next by hand, and parent must then not be
        // null.
        View root = inflater.inflate(R.layout.activity_place_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaceProfileBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the view that was not found.
        int id;
        // Every break missingId jumps past the return to the exception after the block, so at most
        // one missing view is reported: the first one in this lookup order.
        missingId: {
            id = R.id.barLayout;
            View barLayout = ViewBindings.findChildViewById(rootView, id);
            if (barLayout == null) {
                break missingId;
            }
            // The nested binding's bind resolves the header's own child views.
            AppBarTransparentWithHoloBackBinding binding_barLayout = AppBarTransparentWithHoloBackBinding.bind(barLayout);

            id = R.id.btnSelectReciveLocation;
            AppCompatButton btnSelectReciveLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectReciveLocation == null) {
                break missingId;
            }

            // The root itself is the container; a root that is not a RelativeLayout throws
            // ClassCastException here, before the later lookups run.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.etOrderDetails;
            AppCompatEditText etOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (etOrderDetails == null) {
                break missingId;
            }

            id = R.id.ivPlaceIconProfile;
            AppCompatImageView ivPlaceIconProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceIconProfile == null) {
                break missingId;
            }

            id = R.id.ivPlaceImageProfile;
            // The declared type drives the generic lookup, so a view with this id that is not a
            // RoundedImageView fails with ClassCastException instead of giving null.
            RoundedImageView ivPlaceImageProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceImageProfile == null) {
                break missingId;
            }

            id = R.id.ivSelectOrderImage;
            AppCompatImageView ivSelectOrderImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectOrderImage == null) {
                break missingId;
            }

            id = R.id.layoutChangePayementType;
            RelativeLayout layoutChangePayementType = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangePayementType == null) {
                break missingId;
            }

            id = R.id.loadingContainerPlaceDetails;
            RelativeLayout loadingContainerPlaceDetails = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainerPlaceDetails == null) {
                break missingId;
            }

            id = R.id.rvSelectedImages;
            RecyclerView rvSelectedImages = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedImages == null) {
                break missingId;
            }

            // The id resource uses the snake-case name top_card_view, while the local and the
            // field use topCardView; renaming the id in the layout changes the R.id constant this
            // line depends on.
            id = R.id.top_card_view;
            RelativeLayout topCardView = ViewBindings.findChildViewById(rootView, id);
            if (topCardView == null) {
                break missingId;
            }

            id = R.id.tvPayementTypeProfile;
            AppCompatTextView tvPayementTypeProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvPayementTypeProfile == null) {
                break missingId;
            }

            id = R.id.tvPlaceDistance;
            AppCompatTextView tvPlaceDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceDistance == null) {
                break missingId;
            }

            id = R.id.tvPlaceName;
            AppCompatTextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceName == null) {
                break missingId;
            }

            id = R.id.tvPlaceRate;
            AppCompatTextView tvPlaceRate = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceRate == null) {
                break missingId;
            }

            id = R.id.tvPlaceSlogan;
            AppCompatTextView tvPlaceSlogan = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceSlogan == null) {
                break missingId;
            }

            id = R.id.tvPlaceStatues;
            AppCompatTextView tvPlaceStatues = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceStatues == null) {
                break missingId;
            }

            id = R.id.tvShowTimes;
            AppCompatTextView tvShowTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvShowTimes == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point; rootView is cast again for the
            // constructor, giving the same object passed as container.
            return new ActivityPlaceProfileBinding((RelativeLayout) rootView, binding_barLayout,
                    btnSelectReciveLocation, container, etOrderDetails, ivPlaceIconProfile,
                    ivPlaceImageProfile, ivSelectOrderImage, layoutChangePayementType,
                    loadingContainerPlaceDetails, rvSelectedImages, topCardView,
                    tvPayementTypeProfile, tvPlaceDistance, tvPlaceName, tvPlaceRate, tvPlaceSlogan,
                    tvPlaceStatues, tvShowTimes);
        }
        // For example, if tvShowTimes is absent, id still equals R.id.tvShowTimes and the message
        // ends with a name of the form package:id/tvShowTimes.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding with a null required field is ever returned to the
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
