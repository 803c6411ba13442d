/*
 * Shows a summary of a delivery order handed over in the launching Intent, asks the view model to
 * price the delivery, and lets the user submit the order. The request is read lazily from the
 * Intent extras, and initializeComponents fills the views from it before wiring the click handler,
 * the observers and the images list. Both network calls report back through LiveData observed
 * here, and each one swaps the same finish button and spinner. A finish response whose status is
 * "success" opens FinishOrderDeliveringSheet, whose callback sends the user to MainActivity at
 * position 1.
 */
package com.belvotia.client.ui.order.orderDelivering

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.listners.OnConfirmImagesList
import com.belvotia.client.listners.OnFinishOrderDeliveringClickedListener
import com.belvotia.client.models.orders.requests.CalcDeliverCostRequest
import com.belvotia.client.models.orders.requests.CreateDeliveryRequest
import com.belvotia.client.models.orders.responses.CreateDeliveryResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.SelectedImagesAdapter
import com.belvotia.client.ui.order.sheets.FinishOrderDeliveringSheet
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_confirm_order_delivering.*

@AndroidEntryPoint
class ConfirmOrderDeliveringActivity : Hilt_ConfirmOrderDeliveringActivity(), OnFinishOrderDeliveringClickedListener {

    //region CLASS VARIABLES
    private lateinit var horizontalLayout: LinearLayoutManager
    private lateinit var selectedImagesAdapter: SelectedImagesAdapter
    // Read on first access, which is inside initializeComponents. The extra must be stored under
    // the same key that the companion startActivity uses, because the !! throws if it is missing.
    private val createDeliveryRequest: CreateDeliveryRequest by lazy {
        intent?.extras?.getSerializable("create_delivery_request")!! as CreateDeliveryRequest
    }
    // Scoped to this activity, so both observers and both state events share one
    // ClientOrderViewModel instance.
    private val viewModel: ClientOrderViewModel by viewModels()

    //endregion

    //region ABSTRACT METHODS FROM BASE ACTIVITY
    override fun getLayoutResource(): Int = R.layout.activity_confirm_order_delivering

    override fun getToolbar(): Toolbar? = toolbarView

    override fun isEnableBack(): Boolean = true

    // The price request forces all four expected range values and the auth token with !!, so a
    // request missing any of them throws before the views are filled.
    override fun initializeComponents() {
        tv_title.text = getString(R.string.order_semary)
        viewModel.setStateEvent(
            OrderStateIntent.CalcDeliveryCost(
                mSharedPrefManager.authToken!!,
                CalcDeliverCostRequest(
                    min_distance = createDeliveryRequest.min_expected_distance!!,
                    max_distance = createDeliveryRequest.max_expected_distance!!,
                    max_time = createDeliveryRequest.max_expected_time!!,
                    min_time = createDeliveryRequest.min_expected_time!!
                )
            )
        )

        Glide.with(mContext)
            .load(createDeliveryRequest.place_image)
            .into(ivPlaceSummary)
        tvPlaceName.text = createDeliveryRequest.place_name
        tvPlaceCategory.text = createDeliveryRequest.place_category
        tvPlaceDistance.text = createDeliveryRequest.place_distance
        tvPlaceRate.text = createDeliveryRequest.place_rate
        tvReciveLocationName.text = createDeliveryRequest.delivery_point!!.location
        tvOrderDetails.text = createDeliveryRequest.order_details
        tvNoteForDelivery.text = createDeliveryRequest.client_comment
        // This shows the cost carried by the request until the calcDeliveryCost observer replaces
        // it with the server's range price.
        tvDeliveringCost.text = createDeliveryRequest.delivery_cost
        // Empty details or comments are swapped for placeholder strings after the raw values have
        // been set, so the screen never shows a blank field.
        if (createDeliveryRequest.order_details.isEmpty()) {
            tvOrderDetails.text = getString(R.string.no_details)
        }
        if (createDeliveryRequest.client_comment.isEmpty()) {
            tvNoteForDelivery.text = getString(R.string.no_notes)
        }
        setUpOnClicks()
        setUpObserver()
        setUpImagesRecycler()
    }

    //endregion
    //region CLASS METHODS
    fun setUpImagesRecycler() {
        horizontalLayout = LinearLayoutManager(
            mContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        rvSelectedImagesSummary.apply {
            layoutManager = horizontalLayout
            // The adapter is built over the request's order_images, which must not be null. Image
            // list changes reported through the listener are not used on this screen.
            selectedImagesAdapter = SelectedImagesAdapter(createDeliveryRequest.order_images!!,
                false,
                object : OnConfirmImagesList {
                    override fun onGetNewImagesListener(images: ArrayList<String>) {
                    }

                })
            adapter = selectedImagesAdapter
        }
    }

    private fun setUpOnClicks() {
        // The whole request is sent as it arrived, together with the token. While the call is
        // Loading, showAndHideProgress hides this button, so it cannot be tapped again until a
        // result arrives.
        btnFinishOrder.setOnClickListener {
            viewModel.setStateEvent(
                OrderStateIntent.FinishDeliverOrder(
                    mSharedPrefManager.authToken!!,
                    createDeliveryRequest
                )
            )
        }
    }

    // Called back by FinishOrderDeliveringSheet and opens MainActivity on its fragment at position
    // 1.
    override fun onFinishOrderDelivering() {
        MainActivity.startWithFragmentPosition(this@ConfirmOrderDeliveringActivity, 1)
    }

    private fun setUpObserver() {
        // Loading shows the spinner, and every terminal state hides it again. On Success the price
        // text becomes range_price converted with toInt, followed by the currency string.
        viewModel.calcDeliveryCost.observe(this) {
            when (it) {
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    tvDeliveringCost.text =
                        "${it.body.data.range_price?.toInt()} ${getString(R.string.sar)}"
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    // API errors pass the server message and the HTTP code, while network and
                    // unknown errors pass the caught error instead.
                    CommonUtil.handleAllKindOfExceptions(
                        mContext = mContext,
                        message = it.body.message,
                        code = it.code
                    )
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        error = it.error,
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        it.error
                    )
                }
            }
        }
        // This follows the same state handling as the price observer, except that Success hands
        // the response body on to onDeliverOrderDone.
        viewModel.finishDeliveryOrder.observe(this) {
            when (it) {
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onDeliverOrderDone(it.body)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext = mContext,
                        message = it.body.message,
                        code = it.code
                    )
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        error = it.error,
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        it.error
                    )
                }
            }
        }
    }

    // The sheet is opened only when the body is present and its status equals "success" exactly,
    // with case counting. Any other result leaves the screen as it is, with the button visible
    // again.
    private fun onDeliverOrderDone(data: CreateDeliveryResponse?) {
        data?.let {
            if (it.status.equals("success")) {
                FinishOrderDeliveringSheet(mContext, this@ConfirmOrderDeliveringActivity).apply {
                    show()
                }
            }
        }
    }

    // This keeps exactly one of the finish button and the spinner visible. Both observers share
    // it, so whichever call updates last sets the final state.
    private fun showAndHideProgress(isLoading: Boolean) {
        if (isLoading) {
            btnFinishOrder.visibility = View.GONE
            spin_kit_finish_order.visibility = View.VISIBLE
        } else {
            spin_kit_finish_order.visibility = View.GONE
            btnFinishOrder.visibility = View.VISIBLE
        }
    }

    //endregion
    companion object {
        /**
         * The request is put into the Intent as a Serializable extra under the key that the lazy
         * createDeliveryRequest reads back.
         */
        fun startActivity(act: AppCompatActivity, request: CreateDeliveryRequest) {
            act.startActivity(
                Intent(act, ConfirmOrderDeliveringActivity::class.java).putExtra(
                    "create_delivery_request",
                    request
                )
            )
        }
    }

}
