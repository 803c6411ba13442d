/*
 * Gives typed, non-null references to the views of the activity_order_deleviery_details layout, so
 * callers skip repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required view in a fixed order and throws at the first one it cannot find,
 * naming that view's resource. Only when every lookup succeeds does it call the private
 * constructor, so an instance never holds a null field. The header bar is wrapped in its own
 * nested binding rather than kept as a plain view.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityOrderDelevieryDetailsBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; bind casts the root to RelativeLayout, so a
     * root of another view class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the included header bar; that bar's child views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

    @NonNull
    public final AppCompatButton btnCancelOrderOrderDetials;

    @NonNull
    public final AppCompatButton btnRateDeliveryAfterOrder;

    @NonNull
    public final CardView cardTripDetailsDriver;

    /**
     * Same object as rootView: bind assigns the cast root here instead of looking it up by id, so
     * anything done through container also affects what getRoot returns.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout deliveryOrderImageLayout;

    @NonNull
    public final RelativeLayout deliveryOrderLayout;

    @NonNull
    public final AppCompatImageView icLogoDOrderDetails;

    @NonNull
    public final AppCompatImageView ivDeliveryDetailsDriverCall;

    @NonNull
    public final AppCompatImageView ivDeliveryDetailsDriverChat;

    @NonNull
    public final AppCompatImageView ivDeliveryDetailsDriverImage;

    @NonNull
    public final RelativeLayout loadingContainerDeliveryOrderDetails;

    @NonNull
    public final RecyclerView rvSelectedImagesOrderDetails;

    @NonNull
    public final AppCompatTextView tvDeliveringCost;

    @NonNull
    public final AppCompatTextView tvDeliveryDetailsDriverCar;

    @NonNull
    public final AppCompatTextView tvDeliveryDetailsDriverName;

    @NonNull
    public final AppCompatTextView tvDeliveryDetailsDriverRate;

    @NonNull
    public final AppCompatTextView tvDriverDataLabel;

    @NonNull
    public final AppCompatTextView tvNoteForDeliveryDetails;

    @NonNull
    public final AppCompatTextView tvOrderCost;

    @NonNull
    public final AppCompatTextView tvOrderDate;

    @NonNull
    public final AppCompatTextView tvOrderDetails;

    @NonNull
    public final AppCompatTextView tvOrderNom;

    @NonNull
    public final AppCompatTextView tvOrderPLaceCategoryOrRentPeriod;

    @NonNull
    public final AppCompatTextView tvOrderStatuesDetails;

    @NonNull
    public final AppCompatTextView tvPlaceName;

    @NonNull
    public final AppCompatTextView tvReciveLocationName;

    /**
     * Only bind calls this, after every lookup has returned a view, so none of these parameters
     * can be null here. Many parameters share a type, so a swapped argument in the call at the end
     * of bind would still compile; that call must follow this order exactly.
     */
    private ActivityOrderDelevieryDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout,
            @NonNull AppCompatButton btnCancelOrderOrderDetials,
            @NonNull AppCompatButton btnRateDeliveryAfterOrder,
            @NonNull CardView cardTripDetailsDriver, @NonNull RelativeLayout container,
            @NonNull LinearLayout deliveryOrderImageLayout,
            @NonNull RelativeLayout deliveryOrderLayout,
            @NonNull AppCompatImageView icLogoDOrderDetails,
            @NonNull AppCompatImageView ivDeliveryDetailsDriverCall,
            @NonNull AppCompatImageView ivDeliveryDetailsDriverChat,
            @NonNull AppCompatImageView ivDeliveryDetailsDriverImage,
            @NonNull RelativeLayout loadingContainerDeliveryOrderDetails,
            @NonNull RecyclerView rvSelectedImagesOrderDetails,
            @NonNull AppCompatTextView tvDeliveringCost,
            @NonNull AppCompatTextView tvDeliveryDetailsDriverCar,
            @NonNull AppCompatTextView tvDeliveryDetailsDriverName,
            @NonNull AppCompatTextView tvDeliveryDetailsDriverRate,
            @NonNull AppCompatTextView tvDriverDataLabel,
            @NonNull AppCompatTextView tvNoteForDeliveryDetails,
            @NonNull AppCompatTextView tvOrderCost, @NonNull AppCompatTextView tvOrderDate,
            @NonNull AppCompatTextView tvOrderDetails, @NonNull AppCompatTextView tvOrderNom,
            @NonNull AppCompatTextView tvOrderPLaceCategoryOrRentPeriod,
            @NonNull AppCompatTextView tvOrderStatuesDetails,
            @NonNull AppCompatTextView tvPlaceName,
            @NonNull AppCompatTextView tvReciveLocationName) {
        this.rootView = rootView;
        this.barLayout = barLayout;
        this.btnCancelOrderOrderDetials = btnCancelOrderOrderDetials;
        this.btnRateDeliveryAfterOrder = btnRateDeliveryAfterOrder;
        this.cardTripDetailsDriver = cardTripDetailsDriver;
        this.container = container;
        this.deliveryOrderImageLayout = deliveryOrderImageLayout;
        this.deliveryOrderLayout = deliveryOrderLayout;
        this.icLogoDOrderDetails = icLogoDOrderDetails;
        this.ivDeliveryDetailsDriverCall = ivDeliveryDetailsDriverCall;
        this.ivDeliveryDetailsDriverChat = ivDeliveryDetailsDriverChat;
        this.ivDeliveryDetailsDriverImage = ivDeliveryDetailsDriverImage;
        this.loadingContainerDeliveryOrderDetails = loadingContainerDeliveryOrderDetails;
        this.rvSelectedImagesOrderDetails = rvSelectedImagesOrderDetails;
        this.tvDeliveringCost = tvDeliveringCost;
        this.tvDeliveryDetailsDriverCar = tvDeliveryDetailsDriverCar;
        this.tvDeliveryDetailsDriverName = tvDeliveryDetailsDriverName;
        this.tvDeliveryDetailsDriverRate = tvDeliveryDetailsDriverRate;
        this.tvDriverDataLabel = tvDriverDataLabel;
        this.tvNoteForDeliveryDetails = tvNoteForDeliveryDetails;
        this.tvOrderCost = tvOrderCost;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderDetails = tvOrderDetails;
        this.tvOrderNom = tvOrderNom;
        this.tvOrderPLaceCategoryOrRentPeriod = tvOrderPLaceCategoryOrRentPeriod;
        this.tvOrderStatuesDetails = tvOrderStatuesDetails;
        this.tvPlaceName = tvPlaceName;
        this.tvReciveLocationName = tvReciveLocationName;
    }

    /**
     * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get
     * layout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root is inflated without parent layout params and left detached,
     * and the caller attaches it itself, for instance through getRoot.
     */
    @NonNull
    public static ActivityOrderDelevieryDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null or parent.addView throws
     * NullPointerException; with a null parent and false, the root is simply created detached.
     */
    @NonNull
    public static ActivityOrderDelevieryDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root itself rather than
        // the parent, which is what bind must receive; passing parent still lets the inflater
        // build layout params for the root.
        View root = inflater.inflate(R.layout.activity_order_deleviery_details, parent, false);
        // Attaching is done by hand after inflation, so bind gets the same root whichever way the
        // flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root inflated from this layout elsewhere; the lookups search the views below
     * rootView, and the root is taken as the container by cast, not by id.
     */
    @NonNull
    public static ActivityOrderDelevieryDetailsBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so when a lookup fails and control leaves the block,
        // id still holds the view that was missing and the code after the block can report it.
        int id;
        // Labeled block used as a single failure exit: every break missingId skips the remaining
        // lookups and the return and lands on the exception below. The label and the String local
        // after the block may share a name because Java keeps labels and variables in separate
        // namespaces.
        missingId: {
            id = R.id.barLayout;
            // The header is first found as a plain View because its nested binding is built from
            // that view on the next step.
            View barLayout = ViewBindings.findChildViewById(rootView, id);
            if (barLayout == null) {
                break missingId;
            }
            // Hands the header view to the nested binding's bind, which resolves that included
            // layout's own child views.
            AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

            id = R.id.btnCancelOrderOrderDetials;
            // The return type of findChildViewById is inferred from the declared variable type, so
            // a view with this id of another class fails with ClassCastException at the assignment
            // instead of giving null.
            AppCompatButton btnCancelOrderOrderDetials = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelOrderOrderDetials == null) {
                break missingId;
            }

            id = R.id.btnRateDeliveryAfterOrder;
            AppCompatButton btnRateDeliveryAfterOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnRateDeliveryAfterOrder == null) {
                break missingId;
            }

            id = R.id.cardTripDetailsDriver;
            CardView cardTripDetailsDriver = ViewBindings.findChildViewById(rootView, id);
            if (cardTripDetailsDriver == null) {
                break missingId;
            }

            // No lookup here: the container is the root itself, and this cast throws
            // ClassCastException if the root is not a RelativeLayout, before the remaining lookups
            // run.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.deliveryOrderImageLayout;
            LinearLayout deliveryOrderImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryOrderImageLayout == null) {
                break missingId;
            }

            // Lookups continue in declaration order; if several views are missing, only the first
            // one met in this order is reported.
            id = R.id.deliveryOrderLayout;
            RelativeLayout deliveryOrderLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryOrderLayout == null) {
                break missingId;
            }

            id = R.id.icLogoDOrderDetails;
            AppCompatImageView icLogoDOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (icLogoDOrderDetails == null) {
                break missingId;
            }

            id = R.id.ivDeliveryDetailsDriverCall;
            AppCompatImageView ivDeliveryDetailsDriverCall = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliveryDetailsDriverCall == null) {
                break missingId;
            }

            id = R.id.ivDeliveryDetailsDriverChat;
            AppCompatImageView ivDeliveryDetailsDriverChat = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliveryDetailsDriverChat == null) {
                break missingId;
            }

            id = R.id.ivDeliveryDetailsDriverImage;
            AppCompatImageView ivDeliveryDetailsDriverImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliveryDetailsDriverImage == null) {
                break missingId;
            }

            id = R.id.loadingContainerDeliveryOrderDetails;
            RelativeLayout loadingContainerDeliveryOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainerDeliveryOrderDetails == null) {
                break missingId;
            }

            id = R.id.rvSelectedImagesOrderDetails;
            RecyclerView rvSelectedImagesOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedImagesOrderDetails == null) {
                break missingId;
            }

            id = R.id.tvDeliveringCost;
            AppCompatTextView tvDeliveringCost = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveringCost == null) {
                break missingId;
            }

            id = R.id.tvDeliveryDetailsDriverCar;
            AppCompatTextView tvDeliveryDetailsDriverCar = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDetailsDriverCar == null) {
                break missingId;
            }

            id = R.id.tvDeliveryDetailsDriverName;
            AppCompatTextView tvDeliveryDetailsDriverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDetailsDriverName == null) {
                break missingId;
            }

            id = R.id.tvDeliveryDetailsDriverRate;
            AppCompatTextView tvDeliveryDetailsDriverRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDetailsDriverRate == null) {
                break missingId;
            }

            id = R.id.tvDriverDataLabel;
            AppCompatTextView tvDriverDataLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverDataLabel == null) {
                break missingId;
            }

            id = R.id.tvNoteForDeliveryDetails;
            AppCompatTextView tvNoteForDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteForDeliveryDetails == null) {
                break missingId;
            }

            id = R.id.tvOrderCost;
            AppCompatTextView tvOrderCost = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCost == null) {
                break missingId;
            }

            id = R.id.tvOrderDate;
            AppCompatTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tvOrderDetails;
            AppCompatTextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDetails == null) {
                break missingId;
            }

            id = R.id.tvOrderNom;
            AppCompatTextView tvOrderNom = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNom == null) {
                break missingId;
            }

            id = R.id.tvOrderPLaceCategoryOrRentPeriod;
            AppCompatTextView tvOrderPLaceCategoryOrRentPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPLaceCategoryOrRentPeriod == null) {
                break missingId;
            }

            id = R.id.tvOrderStatuesDetails;
            AppCompatTextView tvOrderStatuesDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatuesDetails == null) {
                break missingId;
            }

            id = R.id.tvPlaceName;
            AppCompatTextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceName == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every required view was found.
            id = R.id.tvReciveLocationName;
            AppCompatTextView tvReciveLocationName = ViewBindings.findChildViewById(rootView, id);
            if (tvReciveLocationName == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; rootView is cast again here,
            // giving the same object already held in container.
            return new ActivityOrderDelevieryDetailsBinding((RelativeLayout) rootView, binding_barLayout,
                    btnCancelOrderOrderDetials, btnRateDeliveryAfterOrder, cardTripDetailsDriver,
                    container, deliveryOrderImageLayout, deliveryOrderLayout, icLogoDOrderDetails,
                    ivDeliveryDetailsDriverCall, ivDeliveryDetailsDriverChat,
                    ivDeliveryDetailsDriverImage, loadingContainerDeliveryOrderDetails,
                    rvSelectedImagesOrderDetails, tvDeliveringCost, tvDeliveryDetailsDriverCar,
                    tvDeliveryDetailsDriverName, tvDeliveryDetailsDriverRate, tvDriverDataLabel,
                    tvNoteForDeliveryDetails, tvOrderCost, tvOrderDate, tvOrderDetails, tvOrderNom,
                    tvOrderPLaceCategoryOrRentPeriod, tvOrderStatuesDetails, tvPlaceName,
                    tvReciveLocationName);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name;
        // for example, a missing order-date view leaves id equal to R.id.tvOrderDate and yields a
        // message ending in a name of the form package:id/tvOrderDate.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means the caller gets no binding object at all, so no partly filled instance is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
