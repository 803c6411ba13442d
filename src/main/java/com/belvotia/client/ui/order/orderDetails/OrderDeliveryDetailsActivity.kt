/*
 * Shows one delivery order, fetched by the id passed in the intent, and lets the client cancel it,
 * rate the driver, call the driver or chat with them. initializeComponents asks
 * ClientOrderViewModel for the details, builds the image list and attaches observers. The details
 * observer hands the order to onGettingDetails, which fills the views, stores orderDetails and
 * wires the buttons. Cancelling goes reasons request, then CancelTripSheet, then
 * onCancelTripClicked, then the cancel request. Rating goes TripRateSheet, then onTripRateConfirm,
 * then TripViewModel. While the screen is started, a local "order_changed" broadcast fetches the
 * details again.
 */
package com.belvotia.client.ui.order.orderDetails

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.app.Constant
import com.belvotia.client.listners.OnCancelTripClickedListener
import com.belvotia.client.listners.OnConfirmImagesList
import com.belvotia.client.models.orders.responses.DeliveryOrderDetailsResponse
import com.belvotia.client.models.orders.responses.DeliveryOrdersResponse.DeliveryOrder
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.chat.ChatOrderActivity
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.SelectedImagesAdapter
import com.belvotia.client.ui.order.sheets.CancelTripSheet
import com.belvotia.client.ui.order.trip.TripStateIntent
import com.belvotia.client.ui.order.trip.TripViewModel
import com.belvotia.client.ui.order.trip.sheets.TripRateSheet
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * The activity is the listener for both CancelTripSheet and TripRateSheet, so what the user picks
 * in those sheets comes back through onCancelTripClicked and onTripRateConfirm.
 */
@AndroidEntryPoint
class OrderDeliveryDetailsActivity : Hilt_OrderDeliveryDetailsActivity(), OnCancelTripClickedListener,
    TripRateSheet.TripRateListener {
    companion object{
        /**
         * The id travels as an Int extra; orderId reads it back with getSerializable, which works
         * because a boxed Int is Serializable.
         */
        fun startActivity(act : AppCompatActivity, orderId : Int){
            act.startActivity(Intent(act, OrderDeliveryDetailsActivity::class.java)
                .putExtra(Constant.BundleData.ORDER_ID, orderId))
        }
    }

    /**
     * Read lazily on first use, so the intent is only touched once the activity exists; if the
     * extra is absent, the non-null cast to Int throws.
     */
    private val orderId: Int by lazy {
        intent?.extras?.getSerializable(Constant.BundleData.ORDER_ID) as Int
    }
    private lateinit var horizontalLayout: LinearLayoutManager
    private val viewModel: ClientOrderViewModel by viewModels()
    /**
     * Assigned only in onGettingDetails. onCancelTripClicked reads it, and that path opens only
     * from the cancel button, which onGettingDetails wires after assigning it.
     */
    private lateinit var orderDetails: DeliveryOrder
    private var mTripRateSheet: TripRateSheet? = null
    private lateinit var selectedImagesAdapter: SelectedImagesAdapter
    /**
     * The adapter is built with this same list instance. onGettingDetails clears and refills it,
     * so the adapter and the activity share one list.
     */
    var imagesList: ArrayList<String> = ArrayList()
    private val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    /**
     * Holds the one action the receiver checks for; the two strings must stay equal or refreshes
     * stop arriving.
     */
    private val intentFilter = IntentFilter("order_changed")
    private val tripViewModel: TripViewModel by viewModels()

    override fun getLayoutResource(): Int {
        return R.layout.activity_order_deleviery_details
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    /**
     * The adapter must exist before any details are shown, because onGettingDetails calls
     * selectedImagesAdapter.updateList on a lateinit field. A null auth token makes the !! throw
     * before anything is requested.
     */
    override fun initializeComponents() {
            viewModel.setStateEvent(
                OrderStateIntent.GetDeliveryOrderDetails(
                    mSharedPrefManager.authToken!!,
                    orderId
                )
            )
        setUpProductsRecycler()
        setupObservers()
        setUpOnClicks()
    }

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts sent while the screen is
     * stopped are not seen here. A match sends the same details request as startup, and the result
     * flows through the same observer, so the whole screen is filled again.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("NOTIFY_ORDER_CHANGED", "Action: ${intent.action}")
            // The filter only admits this action, so every intent delivered here passes this
            // check.
            if (intent.action == "order_changed"){
                viewModel.setStateEvent(OrderStateIntent.GetDeliveryOrderDetails(mSharedPrefManager.authToken!!,
                    orderId
                ))
            }
        }
    }

    private fun setUpOnClicks() {
    }

    /**
     * The four observers handle NetworkResponse the same way: Loading shows the overlay and every
     * other case hides it. ApiError passes its message and code to
     * CommonUtil.handleAllKindOfExceptions, NetworkError passes its throwable, and UnknownError
     * passes its error.
     */
    private fun setupObservers() {
        viewModel.deliveryOrderDetails.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // data must be non-null here, and onGettingDetails also returns early on null.
                    with(response.body) {
                        onGettingDetails(data!!)
                    }
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, message = response.body.message,
                        code = response.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        throwable = response.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        unknownErr = response.error
                    )
                }
            }
        }

        // Answers the cancel button: a successful reasons response opens the sheet with that list,
        // and the chosen reason and note come back through onCancelTripClicked.
        viewModel.cancelReasons.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    with(response.body) {
                        CancelTripSheet(mContext, data, this@OrderDeliveryDetailsActivity).show()
                    }
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, message = response.body.message,
                        code = response.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        throwable = response.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        unknownErr = response.error
                    )
                }
            }
        }

        viewModel.cancelRent.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    CommonUtil.makeSuccessToast(mContext, response.body.message.toString())
                    // After a successful cancel, the main screen opens at position 1, and
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // cannot return to the cancelled order.
                    MainActivity.startWithFragmentPosition(mContext as AppCompatActivity, 1)
                    finishAffinity()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, message = response.body.message,
                        code = response.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        throwable = response.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        unknownErr = response.error
                    )
                }
            }
        }

        tripViewModel.rateTrip.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    CommonUtil.makeSuccessToast(mContext, getString(R.string.rate_finished))
                    // Hides the rate button once rating succeeds. A later details refresh shows it
                    // again only if the server still reports is_client_rate as false for a
                    // driver_finish order.
                    findViewById<AppCompatButton>(R.id.btnRateDeliveryAfterOrder).visibility = GONE
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, message = response.body.message,
                        code = response.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        throwable = response.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        unknownErr = response.error
                    )
                }
            }
        }
    }

    /**
     * Both branches toggle the same full-screen overlay. Every Loading case turns it on, and every
     * other response case turns it off.
     */
    private fun showAndHideProgress(isLoading: Boolean) {
        if (isLoading) {
            findViewById<RelativeLayout>(R.id.loadingContainerDeliveryOrderDetails).visibility = VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.loadingContainerDeliveryOrderDetails).visibility = GONE
        }
    }

    /**
     * A null order leaves the screen unchanged. Otherwise each call sets every text and replaces
     * every click listener, so a refresh from the broadcast fully updates the screen.
     */
    private fun onGettingDetails(details: DeliveryOrder?) {
        details?.let {
            orderDetails = details
            with(details) {
                // With id 57, both the toolbar title and the order number view show the order
                // label followed by " #57".
                findViewById<AppCompatTextView>(R.id.tv_title).text = "${mContext.getString(R.string.order)} #${id}"
                findViewById<AppCompatTextView>(R.id.tvOrderNom).text =
                    "${mContext.getString(R.string.order)} #${id}"
                findViewById<AppCompatTextView>(R.id.tvNoteForDeliveryDetails).text =
                    client_comment
                findViewById<AppCompatTextView>(R.id.tvOrderStatuesDetails).text =
                    order_status_trans!!.toString()
                findViewById<AppCompatTextView>(R.id.tvOrderDate).text =
                    created_at
                Glide.with(mContext).load(place!!.icon)
                    .into(findViewById<AppCompatImageView>(R.id.icLogoDOrderDetails))
                findViewById<AppCompatTextView>(R.id.tvPlaceName).text =
                    place.name
                findViewById<AppCompatTextView>(R.id.tvOrderCost).text =
                   "${total_price?.toInt()} ${getString(R.string.sar)}"
                findViewById<AppCompatTextView>(R.id.tvReciveLocationName).text =
                    delivery_point!!.location
                findViewById<AppCompatTextView>(R.id.tvOrderDetails).text =
                    order_details
                findViewById<AppCompatTextView>(R.id.tvDeliveringCost).text =
                    "${driver_amount} ${getString(R.string.sar)}"
                // Image URLs replace the ones in the list the adapter was built with, and then
                // the adapter is told about the list. Every url must be non-null or this loop
                // throws.
                if (order_images != null && order_images!!.isNotEmpty()) {
                    imagesList.clear()
                    for (orderImage in order_images!!) {
                        imagesList.add(orderImage.url!!)
                    }
                    selectedImagesAdapter.updateList(imagesList)
                }

                // Any nonzero allow_to_cancel shows the button. A click does not cancel yet; it
                // only requests the cancel reasons, which the cancelReasons observer turns into
                // the sheet.
                if (allow_to_cancel != 0){
                    findViewById<AppCompatButton>(R.id.btnCancelOrderOrderDetials).visibility = VISIBLE
                    findViewById<AppCompatButton>(R.id.btnCancelOrderOrderDetials).setOnClickListener {
                        viewModel.setStateEvent(
                            OrderStateIntent.GetCancelReasons(
                                mSharedPrefManager.authToken.toString()
                            )
                        )
                    }
                }else{
                    findViewById<AppCompatButton>(R.id.btnCancelOrderOrderDetials).visibility = GONE
                }

                // This status check and the driver == null check below set the same two views, and
                // the later check wins. For example, a non-pending order with no driver still ends
                // with the card hidden.
                if (details.order_status == "pending") {
                    //hide driver information
                    findViewById<CardView>(R.id.cardTripDetailsDriver).visibility = GONE
                    findViewById<AppCompatTextView>(R.id.tv_driver_data_label).visibility = GONE
                } else {
                    //show driver information
                    findViewById<CardView>(R.id.cardTripDetailsDriver).visibility = VISIBLE
                    findViewById<AppCompatTextView>(R.id.tv_driver_data_label).visibility = VISIBLE
                }

                // Because && short-circuits, is_client_rate is dereferenced only for driver_finish
                // orders. This code only ever makes the button visible; hiding it happens in the
                // rateTrip observer.
                if (details.order_status.equals("driver_finish") && !details.is_client_rate!!) {
                    findViewById<AppCompatButton>(R.id.btnRateDeliveryAfterOrder).visibility = VISIBLE
                }

                if (driver == null) {
                    //hide driver information
                    findViewById<CardView>(R.id.cardTripDetailsDriver).visibility = GONE
                    findViewById<AppCompatTextView>(R.id.tv_driver_data_label).visibility = GONE
                } else {
                    //show driver information
                    findViewById<CardView>(R.id.cardTripDetailsDriver).visibility = VISIBLE
                    findViewById<AppCompatTextView>(R.id.tv_driver_data_label).visibility = VISIBLE
                    // Fills the driver card from the order's nested driver object: photo, with an
                    // avatar placeholder while it loads, then name, car and rating.
                    with(driver!!) {
                        Glide.with(mContext).load(avatar).placeholder(R.drawable.ic_avatar)
                            .into(findViewById<AppCompatImageView>(R.id.ivDeliveryDetailsDriverImage))
                        findViewById<AppCompatTextView>(R.id.tvDeliveryDetailsDriverName).text =
                            fullName
                        // Joins the brand name and the model name with one space.
                        findViewById<AppCompatTextView>(R.id.tvDeliveryDetailsDriverCar).text =
                            String.format(
                                "%s %s",
                                car_data.brand.name,
                                car_data.car_model.name
                            )
                        findViewById<AppCompatTextView>(R.id.tvDeliveryDetailsDriverRate).text =
                            rate.toString()
                    }
                }

                // Adds a leading plus when it is missing before dialing: a phoneCode of "44"
                // becomes "+44", and "+44" stays as it is.
                findViewById<AppCompatImageView>(R.id.ivDeliveryDetailsDriverCall).setOnClickListener {
                    with(details.driver!!) {
                        val code = if(phoneCode.startsWith("+")) phoneCode else "+$phoneCode"
                        CommonUtil.call(
                            this@OrderDeliveryDetailsActivity,
                            code,
                            phone
                        )
                    }
                }

                findViewById<AppCompatImageView>(R.id.ivDeliveryDetailsDriverChat).setOnClickListener {
                    with(details.driver!!) {
                        // The chat is tied to the intent's orderId, and the driver's id and name
                        // are passed as the receiver.
                        ChatOrderActivity.start(
                            this@OrderDeliveryDetailsActivity,
                            orderId = orderId,
                            receiverId = id,
                            receiverName = fullName
                        )
                    }
                }

                // The sheet is given driver_amount as text. Confirming it calls onTripRateConfirm,
                // and the result comes back through the rateTrip observer.
                findViewById<AppCompatButton>(R.id.btnRateDeliveryAfterOrder).setOnClickListener {
                    mTripRateSheet = TripRateSheet(
                        mContext, this@OrderDeliveryDetailsActivity,
                        details.driver_amount.toString()
                    ).apply { show() }
                }
            }
        }
    }

    /**
     * The list scrolls horizontally and starts out showing the empty shared imagesList until
     * details arrive. The image-list callback passed to the adapter does nothing.
     */
    private fun setUpProductsRecycler() {
        horizontalLayout =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvSelectedImagesOrderDetails).apply {
            layoutManager = horizontalLayout
            selectedImagesAdapter = SelectedImagesAdapter(imagesList, false,
            object : OnConfirmImagesList {
                override fun onGetNewImagesListener(images: java.util.ArrayList<String>) {
                }

            })
            adapter = selectedImagesAdapter
        }
    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbarView)
    }

    /**
     * Uses the id from the loaded order rather than the intent's orderId. The outcome is handled
     * by the cancelRent observer.
     */
    override fun onCancelTripClicked(reason: Int, note: String) {
        viewModel.setStateEvent(OrderStateIntent.CancelDeliveryTrip(
            mSharedPrefManager.authToken!!, orderDetails.id!!, reason, note))
    }

    /**
     * Registering here and unregistering in onStop keeps the receiver active only while the screen
     * is visible, and each registration is paired with one removal.
     */
    override fun onStart() {
        super.onStart()
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        localBroadcastManager.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Sends the rating for the intent's orderId, with the auth token converted to a string.
     * Success hides the rate button in the rateTrip observer.
     */
    override fun onTripRateConfirm(rate: String, note: String) {
        with(orderId) {
            tripViewModel.setStateEvent(
                TripStateIntent.RateTrip(
                    mSharedPrefManager.authToken.toString(), orderId,
                    rate, note
                )
            )
        }
    }

}
