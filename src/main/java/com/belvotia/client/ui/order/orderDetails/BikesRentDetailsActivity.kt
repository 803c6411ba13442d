/*
 * Shows one bike rental order and lets the client start, finish, cancel or rate it, or contact a
 * station. initializeComponents asks ClientOrderViewModel for the order. Every result comes back
 * through LiveData observers that toggle a loading overlay and, on success, re-render the screen
 * with onGettingBikeOrderDetails, which also stores orderDetails for the click handlers. When the
 * order has trip_data, a map shows the expected route, and once a driver exists a
 * LocationUpdateSocket streams positions that move a marker. An "order_changed" local broadcast,
 * listened for between onStart and onStop, reloads the details, and the socket is closed in
 * onDestroy.
 */
package com.belvotia.client.ui.order.orderDetails

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.seeda.utils.markerAnimation.MarkerAnimation
import com.bumptech.glide.Glide
import com.directions.route.Route
import com.directions.route.RouteException
import com.directions.route.RoutingListener
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.muverity.caber.ui.markerAnimation.LatLngInterpolator
import com.belvotia.client.R
import com.belvotia.client.app.Constant
import com.belvotia.client.base.ParentLocationMapActivity
import com.belvotia.client.base.ParentLocationMapActivity.OnGettingLocationPermission
import com.belvotia.client.listners.OnCancelTripClickedListener
import com.belvotia.client.listners.OnGettingResponseSocketIO
import com.belvotia.client.listners.OnSheetItemClick
import com.belvotia.client.models.orders.responses.BikeOrdersResponse
import com.belvotia.client.models.others.SubmittingUserRate
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.socket.LocationUpdateModel
import com.belvotia.client.socket.LocationUpdateSocket
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.orderDetails.sheets.ClientRateBikeSheet
import com.belvotia.client.ui.order.sheets.CancelTripSheet
import com.belvotia.client.ui.profile.ContactUsActivity
import com.belvotia.client.utils.CommonUtil
import com.belvotia.client.utils.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies the view model through viewModels(). The interfaces let the map, the location
 * prompt, the routing library, the cancel sheet, the rate sheet and the location socket each call
 * back into this one activity.
 */
@AndroidEntryPoint
class BikesRentDetailsActivity : Hilt_BikesRentDetailsActivity(), OnMapReadyCallback,
    OnGettingLocationPermission,RoutingListener, OnCancelTripClickedListener ,
    OnSheetItemClick<Any>, OnGettingResponseSocketIO<Any>{
    /**
     * Null until onMapReady runs, and later map code uses it with !!, so that code must only run
     * once the map is ready.
     */
    private var mMap: GoogleMap? = null
    /**
     * Read once from the launch intent, where startActivity stores it as an Int; opening the
     * screen without that extra throws on first use.
     */
    private val orderId: Int by lazy { intent?.extras?.getSerializable(Constant.BundleData.ORDER_ID)!! as Int }
    private val viewModel: ClientOrderViewModel by viewModels()
    /**
     * Set by each successful details or status-change response. The click handlers, the cancel and
     * rating calls and the map callback all read it, so they rely on a response having arrived
     * first.
     */
    private lateinit var orderDetails: BikeOrdersResponse.BikesOrder
    private val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    /**
     * Only this action is registered, and the receiver reacts only to the same string.
     */
    private val intentFilter = IntentFilter("order_changed")
    /**
     * Created on first use with this activity as both context and listener, and kept so that the
     * review success handler dismisses the same sheet that was shown.
     */
    private val bikeRateSheet: ClientRateBikeSheet by lazy { ClientRateBikeSheet(this,this) }
    /**
     * Holds the route polyline drawn by onRoutingSuccess; the expected-route polyline from
     * drawPolyLineOnMap is not kept here.
     */
    private var polylines: ArrayList<Polyline>? = null
    /**
     * At most one socket per activity: the map-loaded callback creates it only while this is null,
     * and onDestroy closes it.
     */
    private var mSocket: LocationUpdateSocket? = null
    /**
     * Latest and last-drawn driver positions from the socket; comparing them skips updates that do
     * not move the driver.
     */
    private var newLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Driver marker, added on the first socket position and animated on later ones.
     */
    private var marker: Marker? = null
    private var oldLatLng: LatLng? = null

    override fun initializeComponents() {
        // Starts the first details load with the stored token; a missing token throws here.
        viewModel.setStateEvent(
            OrderStateIntent.GetBikeOrderDetails(
                mSharedPrefManager.getAuthToken()!!,
                orderId
            )
        )
        // Observers are attached right after the request is queued, and LiveData delivers its
        // latest value to a newly active observer, so the first response still reaches the screen.
        setupObservers()
        setUpOnClicks()


    }

    private fun setupObservers() {
        // All five observers follow one pattern: Loading shows the overlay, every other state
        // hides it, and the three error kinds go to CommonUtil.handleAllKindOfExceptions with the
        // message and code, the network error, or the throwable.
        viewModel.bikeOrderDetails.observe(this, { response ->
            when(response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // The body must carry data; a success with null data throws on !!.
                    onGettingBikeOrderDetails(response.body.data!!)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, message = response.body.message, code = response.code)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, error = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
            }
        })
        viewModel.cancelReasons.observe(this, { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // The sheet gets the reasons and this activity as its listener, so a chosen
                    // reason comes back through onCancelTripClicked.
                    CancelTripSheet(mContext, response.body.data, this).show()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, message = response.body.message, code = response.code)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, error = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
            }
        })
        viewModel.cancelRent.observe(this, { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    CommonUtil.makeSuccessToast(mContext, response.body.message.toString())
                    // After a cancel, finishAffinity clears the task so that back cannot return to
                    // the cancelled order.
                    MainActivity.startActivity(this)
                    finishAffinity()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, message = response.body.message, code = response.code)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, error = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
            }
        })

        viewModel.changeBikeStatues.observe(this, { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // A status change returns the updated order, which re-renders the screen the
                    // same way a fresh load does, so the start/finish button moves to its next
                    // state.
                    onGettingBikeOrderDetails(response.body.data!!)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, message = response.body.message, code = response.code)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, error = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
            }
        })
        viewModel.sendBikeReview.observe(this,{ response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    CommonUtil.makeSuccessToast(mContext,getString(R.string.thanks_for_review_bike))
                    bikeRateSheet.dismiss()
                    // Reloads the details after a review so that the button reflects the order's
                    // new state.
                    viewModel.setStateEvent(
                        OrderStateIntent.GetBikeOrderDetails(
                            mSharedPrefManager.getAuthToken()!!,
                            orderId
                        )
                    )
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, message = response.body.message, code = response.code)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, error = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
            }
        })
    }

    /**
     * Shows the loading overlay for true and removes it from the layout for false.
     */
    private fun showAndHideProgress(b: Boolean) {
        if (b) {
            findViewById<RelativeLayout>(R.id.loadingContainerBikeOrder).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.loadingContainerBikeOrder).visibility = View.GONE
        }
    }

    /**
     * Fills every view from one order and stores it in orderDetails. It runs on each load, status
     * change and broadcast refresh, so texts and listeners are overwritten each time. bike,
     * period, total_price, payment_type and status_trans are unwrapped with !!, so a missing one
     * throws.
     */
    private fun onGettingBikeOrderDetails(bikeOrder: BikeOrdersResponse.BikesOrder) {
        Log.v("CalledNew","New0")
        bikeOrder?.let { it ->
            Log.v("CalledNew","New1")
            Log.v("CalledNew",""+it.status_trans)
            findViewById<AppCompatTextView>(R.id.tv_title).text = mContext.getString(R.string.order) + " #" + it.id
            // Stored before the status checks below, which read orderDetails rather than it.
            this.orderDetails = it
            findViewById<AppCompatTextView>(R.id.tvOrderNomBike).text = mContext.getString(R.string.order) + " #" + it.id.toString()
            findViewById<AppCompatTextView>(R.id.tvOrderStatuesBike).text = it?.status_trans!!.toString()
            findViewById<AppCompatTextView>(R.id.tvOrderBikeDate).text = it.created_at
            Glide.with(mContext).load(it.bike!!.main_image).into(findViewById<AppCompatImageView>(R.id.icBikeLogo))
            findViewById<AppCompatTextView>(R.id.tvOrderBikeName).text = it.bike!!.name
            findViewById<AppCompatTextView>(R.id.tvOrderRentCategoryOrRentPeriod).text = it.period!!.period_diff
            // The same total is shown in two views, each followed by the currency string.
            findViewById<AppCompatTextView>(R.id.totalPrice).text = it.total_price!!.toString() + " " + getString(
                    R.string.sar
                )
            findViewById<AppCompatTextView>(R.id.tvRentSallary).text = it.total_price!!.toString() + " " + getString(
                    R.string.sar
                )
            CommonUtil.setPaymentTypeTitle(mContext, findViewById<AppCompatTextView>(R.id.tvPaymentType), it.payment_type!!)
            findViewById<AppCompatTextView>(R.id.tvBikeOrderDetails).text = it.note
            // An allow_to_cancel of 0 hides the cancel button. Any other value shows it and binds
            // a click that fetches cancel reasons, which the cancelReasons observer turns into a
            // CancelTripSheet.
            if (it?.allow_to_cancel == 0){
                findViewById<AppCompatButton>(R.id.btnCancelOrderBikesRentalDetaills).visibility = View.GONE
            }else{
                findViewById<AppCompatButton>(R.id.btnCancelOrderBikesRentalDetaills).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.btnCancelOrderBikesRentalDetaills).setOnClickListener(
                    View.OnClickListener {
                        viewModel.setStateEvent(
                            OrderStateIntent.GetCancelReasons(
                                mSharedPrefManager.getAuthToken().toString()
                            )
                        )
                    })
            }


            // The trip section and map appear only for orders with trip_data. The start label
            // comes from the trip's start location and the end label from the order's start
            // station.
            if (it.trip_data != null) {
                val mapFragment =
                    supportFragmentManager.findFragmentById(R.id.clientMapCycle) as SupportMapFragment
                // Each refresh that has trip_data asks for the map again, which runs onMapReady
                // again.
                mapFragment.getMapAsync(this)
                findViewById<AppCompatTextView>(R.id.tvStartDestinationBike).text = it.trip_data!!.start_location!!.location
                findViewById<AppCompatTextView>(R.id.tvEndDestinationBike).text = it.start_station!!.name
                findViewById<LinearLayoutCompat>(R.id.tripLayoutBikeRentOrder).visibility = View.VISIBLE
            } else findViewById<LinearLayoutCompat>(R.id.tripLayoutBikeRentOrder).visibility = View.GONE




            // Picks the start/finish button's label and visibility from the status: pending hides
            // it, admin_accept offers Start near the booked time, client_start offers Finish, and
            // any other status hides it.
            when (orderDetails.status) {
                "pending" -> {
                    findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).visibility = View.GONE
                }
                "admin_accept" -> {
                    findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).text = getString(R.string.start)
                    val c = Calendar.getInstance()
                    // HH is the 24-hour clock, as the booked start_time is.
                    val df = SimpleDateFormat("yyyy-M-dd HH:mm:ss",Locale.US)
                    val formattedDate = df.format(c.time)
                    // Passes the current time and the booked start, written as start_date then
                    // start_time, to DateUtils.printDifference.
                    val diff = DateUtils.printDifference(
                        formattedDate,
                        it.start_date + " " + it.start_time
                    )
                    // Start shows only when the difference is 1 or less: a result of 0 or 1 shows
                    // it and 2 hides it, and a negative result also shows it.
                    if (diff <=1) {
                        findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).visibility = View.VISIBLE
                    }else{
                        findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).visibility = View.GONE
                    }

                }
                "client_start" -> {
                    findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).text = getString(R.string.finish)
                    findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).visibility = View.VISIBLE
                }
                else ->                     findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).visibility = View.GONE

            }
            // Runs after the when so it can show again the button that the else branch hid: a
            // finished order the client has not rated gets a Rate bike button. is_client_rate must
            // be present, or !! throws.
            if (orderDetails.status == "client_finish") {
                if (!orderDetails.is_client_rate!!) {
                    findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).visibility = View.VISIBLE
                    findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).text = getString(R.string.rate_bike)
                }
            }
        }
    }

    private fun setUpOnClicks() {
        findViewById<AppCompatButton>(R.id.btnConnectShoppBikesRentalDetaills).setOnClickListener {

           // Orders not yet accepted, or already rejected or cancelled, lead to the contact
           // screen. Active orders call the start station, and finished ones call the end station.
           // A click before the details load does nothing, and a station without a phone is not
           // called.
           if (!::orderDetails.isInitialized) return@setOnClickListener
           when (orderDetails.status) {
                "pending" -> {
                    ContactUsActivity.startActivity(mContext as AppCompatActivity)
                }
                "admin_reject" -> {
                    ContactUsActivity.startActivity(mContext as AppCompatActivity)
                }
                "client_cancel" -> {
                    ContactUsActivity.startActivity(mContext as AppCompatActivity)
                }
                "admin_accept" -> {
                    orderDetails.start_station?.phone?.let { CommonUtil.call(mContext as AppCompatActivity, it) }
                }
                "client_start" -> {
                    orderDetails.start_station?.phone?.let { CommonUtil.call(mContext as AppCompatActivity, it) }
                }
               "client_finish" -> {
                   orderDetails.end_station?.phone?.let { CommonUtil.call(mContext as AppCompatActivity, it) }
               }
            }
        }
        // Acts on the status from the last render. Start asks for client_start and Finish asks for
        // client_finish, and the response re-renders through changeBikeStatues. Rate bike opens
        // the sheet, and other statuses do nothing.
        findViewById<AppCompatButton>(R.id.btnStartOrFinishBikeOrder).setOnClickListener {
            when (orderDetails.status) {
                "admin_accept" -> {
                    viewModel.setStateEvent(
                        OrderStateIntent.ChangeBikeReserveStatues(
                            mSharedPrefManager.getAuthToken().toString(),
                            orderDetails.id!!,"client_start"
                            ))
                }
                "client_finish" -> {
                    bikeRateSheet.show()
                }
                "client_start" -> {
                    viewModel.setStateEvent(
                        OrderStateIntent.ChangeBikeReserveStatues(
                            mSharedPrefManager.getAuthToken().toString(),
                            orderDetails.id!!,"client_finish"
                        ))
                }
            }        }
    }

    /**
     * Called by CancelTripSheet with the chosen reason id and note. The note is sent as text, and
     * the cancelRent observer handles the result.
     */
    override fun onCancelTripClicked(reason: Int, note: String) {
        viewModel.setStateEvent(
            OrderStateIntent.CancelBikeRent(
                mSharedPrefManager.getAuthToken().toString(),
                orderDetails.id!!.toInt(),reason,""+note))
    }


    /**
     * Registering here and unregistering in onStop means order_changed broadcasts refresh the
     * screen only while it is visible; ones sent while it is stopped are not received.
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
     * Only a SubmittingUserRate from the rate sheet sends a review, and any other data is ignored.
     * The bike id, comment and order id must be present, or !! throws. The rate goes through
     * toInt() and is sent as text.
     */
    override fun onBottomSheetCalled(data: Any?, position: Int?, text: String?) {
        if (data is SubmittingUserRate) {
            viewModel.setStateEvent(
                OrderStateIntent.SendBikeReview(
                    mSharedPrefManager.getAuthToken()!!,
                    orderDetails.bike!!.id!!,
                    data.rateValue?.toInt().toString(),
                    data.comment!!.toString(),orderDetails.id!!
                )
            )
        }
    }

    /**
     * Reloads the details on order_changed. Unlike initializeComponents, it sends an empty token
     * rather than throwing when none is stored.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("NOTIFY_ORDER_CHANGED", "Action: ${intent.action}")
            when (intent.action) {
                "order_changed" -> {
                    viewModel.setStateEvent(
                        OrderStateIntent.GetBikeOrderDetails(
                            mSharedPrefManager.getAuthToken() ?: "",
                            orderId
                        )
                    )
                }
            }
        }
    }
    companion object {
        /**
         * Puts orderId as an Int extra under the key that the lazy orderId reads.
         */
        fun startActivity(act: AppCompatActivity, orderId: Int) {
            act.startActivity(
                Intent(act, BikesRentDetailsActivity::class.java)
                    .putExtra(Constant.BundleData.ORDER_ID, orderId)
            )
        }
    }

    override fun getToolbar(): Toolbar = findViewById(R.id.toolbarView)

    override fun getLayoutResource(): Int = R.layout.activity_bikes_rent

    override fun isEnableBack(): Boolean = true

    /**
     * Back opens MainActivity at fragment position 1 instead of using the default back behaviour.
     */
    override fun onBackPressed() {
        MainActivity.startWithFragmentPosition(mContext as AppCompatActivity,1)
    }

    /**
     * Hands this activity to the base class as its OnGettingLocationPermission listener.
     */
    override fun getMListener(): OnGettingLocationPermission {
        return this
    }
    /**
     * The map is display-only: all gestures are off, and the empty click and camera-idle listeners
     * do nothing. Route drawing waits for the map-loaded callback.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this,
                R.raw.silver
            )
        )
        mMap!!.uiSettings.setAllGesturesEnabled(false)
        mMap!!.uiSettings.setScrollGesturesEnabled(false)
        mMap!!.uiSettings.setZoomGesturesEnabled(false)

        mMap!!.setOnMapClickListener {
        }
        mMap!!.setOnCameraIdleListener {

        }
        // Converts the expected route into LatLng points, skipping any with a missing lat or lng,
        // then draws it. trip_data must still be present when this fires, or !! throws.
        mMap!!.setOnMapLoadedCallback {
            val expectedRoutesList = java.util.ArrayList<LatLng>()
            val expected = orderDetails.trip_data!!.expected_route
            if (expected != null) {
                for (i in 0 until expected.size) {
                    val lat = expected.get(i).lat
                    val ln = expected.get(i).lng
                    if (lat != null && ln != null) expectedRoutesList.add(
                        (LatLng(lat, ln)))
                }
            }


            drawPolyLineOnMap(expectedRoutesList)
            // getMapAsync runs on every details refresh that has trip_data, so this callback can
            // fire more than once. The null check keeps a single socket, made once the trip has a
            // driver. The polyline and markers are added again on each run.
            if (mSocket == null && orderDetails.trip_data?.driver_data != null) {
                mSocket = LocationUpdateSocket(
                    this,
                    orderDetails.trip_data?.driver_data?.id ?: 0,
                    mSharedPrefManager.getAuthToken() ?: ""
                )
                mSocket?.onConnectSocket()
            }



        }
        // Requests the current location through the base class, and onGettingLocationPermission
        // then moves the camera.
        getCurrentLocationWithPermission()
    }

    /**
     * Draws the expected route in black at width 10 and frames it. Any exception is logged and the
     * camera stays put; building bounds from an empty list is one such case.
     */
    private fun drawPolyLineOnMap(expectedRoutesList: List<LatLng>) {
        try {

            // Markers need both ends, so a route of 2 or more points gets markers at its first and
            // last points, and setMarkers also moves the camera to them.
            if (expectedRoutesList.isNotEmpty() && expectedRoutesList.size >= 2) {
                setMarkers(expectedRoutesList[0], expectedRoutesList[expectedRoutesList.size-1])
            }

            // Creating a polyline options object
            val polylineOptions = PolylineOptions()

            // Setting the color of polyline
            polylineOptions.color(
                ContextCompat.getColor(
                    this,
                    R.color.black_color
                )
            )
            polylineOptions.width(10f)

            // Adding the directions to polyline options object
            polylineOptions.addAll(expectedRoutesList)

            //drawing polyline on google maps
            mMap!!.addPolyline(polylineOptions)

            // Automatically create bounds that fit the polyline points
            val builder = LatLngBounds.Builder()
            // Example: three points give bounds around all three and a camera move with 100px
            // padding. Two points skip this move and keep the one from setMarkers, and one point
            // gets no markers and no move.
            for (point in expectedRoutesList) {
                builder.include(point)
            }
            val bounds = builder.build()
            if (expectedRoutesList.size > 2) {
                val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                mMap!!.animateCamera(cu)
            }

        } catch (e: java.lang.Exception) {
            Log.d("OrderCreation", "drawPolyLineOnMap: >> " + e.message)
        }
    }

    override fun onRoutingStart() {
    }

    /**
     * Centres on the stored location at zoom 14 only when the map exists and fetch is true;
     * otherwise nothing happens.
     */
    override fun onGettingLocationPermission(fetch: Boolean) {
        if (mMap != null && fetch) mMap!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                mSharedPrefManager.getLocation(),
                14f
            )
        )
    }

    /**
     * Draws only the route at shortestRouteIndex, in the primary colour at width 7, keeps it in
     * polylines and marks its first and last points. If no route matches that index, start and end
     * stay null and setMarkers throws.
     */
    override fun onRoutingSuccess(route: ArrayList<Route?>?, shortestRouteIndex: Int) {
        var start: LatLng? = null
        var end: LatLng? = null
        if (polylines != null) {
            polylines = ArrayList()
        }
        // Creating a polyline options object
        val polylineOptions = PolylineOptions()
        // polylines gets a new list on every call, so it only holds this call's polyline.
        polylines = ArrayList()
        // Adding route on the map

        val routeSize = route!!.size
        if (routeSize > 0) {
            for (i in 0 until routeSize) {
                if (i == shortestRouteIndex) {
                    polylineOptions.color(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorPrimary
                        )
                    )
                    polylineOptions.width(7f)
                    polylineOptions.addAll(route[shortestRouteIndex]!!.points)
                    var polyline = mMap!!.addPolyline(polylineOptions)
                    // start and end come from the drawn polyline's points, so a route with no
                    // points throws here.
                    start = polyline.points[0]
                    end = polyline.points[polyline.points.size - 1]
                    polylines!!.add(polyline)
                }
            }
        }

        setMarkers(start, end)


    }

    override fun onRoutingFailure(e: RouteException?) {
    }

    override fun onRoutingCancelled() {
    }


    /**
     * Both points are required, and a null one throws. Adds a start pin and an end pin, tags each
     * marker with its own position, and animates the camera to fit both with 80px padding.
     */
    private fun setMarkers(start: LatLng?, end: LatLng?) {
        // Adding start and end markers on the map
        val focusLoc = LatLngBounds.Builder()


        focusLoc.include(start!!)
        val startMarker = mMap!!.addMarker(
            MarkerOptions()
                .position(start!!)
                .icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.img_point)
                )
        )
        startMarker?.tag = start


        focusLoc.include(end!!)
        val endMarker = mMap!!.addMarker(
            MarkerOptions()
                .position(end!!)
                .icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.location_map)
                )
        )
        endMarker?.tag = end





        val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(focusLoc.build(), 80)
        mMap!!.animateCamera(cu)

    }

    /**
     * Handles driver positions from LocationUpdateSocket; anything that is not a
     * LocationUpdateModel is ignored.
     */
    override fun onGettingFromSocket(data: Any?, status: String?, elseNothing: String?) {
        if (data != null && data is LocationUpdateModel) {
            Log.d("DriverObject", "onGettingSocketResult: >>> $data")

            val locationUpdateModel = data
            newLatLng =
                LatLng(locationUpdateModel.lat, locationUpdateModel.lng)

            // Example: two updates at the same lat/lng do nothing the second time, because
            // oldLatLng already equals it. oldLatLng starts null, so the first update always
            // passes.
            if (newLatLng != oldLatLng) {
                // GoogleMap calls must run on the main thread, so the marker work is launched on
                // the Main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    // The first position adds the marker, animates it there and zooms the camera
                    // to 16 around it. Later positions only animate the existing marker and leave
                    // the camera where it is.
                    if (marker == null) {
                        marker = mMap!!.addMarker(
                            MarkerOptions().position(newLatLng).icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.location_map
                                )
                            )
                        )
                        MarkerAnimation.animateMarkerToGB(
                            marker!!,
                            newLatLng,
                            LatLngInterpolator.Spherical()
                        )
                        val cameraPosition = CameraPosition.Builder()
                            .target(
                                LatLng(
                                    newLatLng.latitude,
                                    newLatLng.longitude
                                )
                            ) // Sets the center of the map to location user
                            .zoom(16f).build()
                        mMap!!.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                cameraPosition
                            )
                        )
                    } else {
                        MarkerAnimation.animateMarkerToGB(
                            marker!!,
                            newLatLng,
                            LatLngInterpolator.Spherical()
                        )
                    }
                    // Records the position just drawn for the next comparison.
                    oldLatLng = newLatLng
                }
            }


        }
    }

    /**
     * Closes the location socket if one was opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mSocket != null) {
            mSocket!!.onDestroySocket()
        }
    }

}
