/*
 * Loads a room rental order by the id passed in the starting intent, shows its details, and, when
 * the order has a trip, shows a locked map with the expected route and a driver marker moved by
 * socket updates. initializeComponents sends the details request, and the observers turn each
 * NetworkResponse into spinner changes, error handling or a call to onGettingRoomOrderDetails.
 * That method stores orderDetails, opens the location socket at most once and asks for the map,
 * whose load callback reads orderDetails to draw the route. While the activity is started, an
 * "order_changed" local broadcast re-runs the details request. Cancelling goes through three
 * steps: the button requests the reasons, the sheet calls onCancelTripClicked, and a successful
 * cancel opens MainActivity and closes the task.
 */
package com.belvotia.client.ui.order.orderDetails

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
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
import com.belvotia.client.listners.OnCancelTripClickedListener
import com.belvotia.client.listners.OnGettingResponseSocketIO
import com.belvotia.client.models.orders.responses.RoomOrdersResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.socket.LocationUpdateModel
import com.belvotia.client.socket.LocationUpdateSocket
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.sheets.CancelTripSheet
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_rooms_rent.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the map, permission, routing, cancel-sheet and socket callbacks so each of those
 * components calls back into this same activity instance.
 */
@AndroidEntryPoint
class RoomsDetailsRentActivity : Hilt_RoomsDetailsRentActivity(), OnMapReadyCallback,
    ParentLocationMapActivity.OnGettingLocationPermission, RoutingListener,
    OnCancelTripClickedListener,
    OnGettingResponseSocketIO<Any> {

    companion object {
        /**
         * Puts the order id under ORDER_ID, which is where the orderId property reads it back.
         */
        fun startActivity(act: AppCompatActivity, orderId: Int) {
            act.startActivity(
                Intent(act, RoomsDetailsRentActivity::class.java)
                    .putExtra(Constant.BundleData.ORDER_ID, orderId)
            )
        }
    }

    /**
     * Created only once, on the first details response whose trip has a driver, and closed in
     * onDestroy.
     */
    private var mSocket: LocationUpdateSocket? = null
    /**
     * Set in onGettingRoomOrderDetails and then read by the map-loaded callback, the call button
     * and the cancel callback, all of which run only after details have arrived.
     */
    private lateinit var orderDetails: RoomOrdersResponse.RoomOrder
    /**
     * Filled by onRoutingSuccess with the single polyline it draws.
     */
    private var polylines: ArrayList<Polyline>? = null

    /**
     * Lazy, so the extra is read on first use; the cast needs the Int put there by startActivity.
     */
    private val orderId: Int by lazy {
        intent?.extras?.getSerializable(Constant.BundleData.ORDER_ID) as Int
    }
    private val viewModel: ClientOrderViewModel by viewModels()
    /**
     * Set only in onMapReady; the permission callback and the socket handler check isInitialized
     * before they use it.
     */
    private lateinit var mMap: GoogleMap              // map object to move camera
    // ============ to Move Rider Marker ===============
    private var marker: Marker? = null              // driver marker moved by socket updates
    /**
     * Null until the first drawn update, so the first socket position always counts as new.
     */
    private var oldLatLng: LatLng? = null           // save Lat & Lng comes from socket
    /**
     * Replaced by every socket update before it is compared or drawn.
     */
    private var newLatLng = LatLng(0.0, 0.0)

    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this@RoomsDetailsRentActivity)
    }
    /**
     * Registered only between onStart and onStop, so a broadcast sent while the activity is
     * stopped does not trigger a refresh.
     */
    private val intentFilter = IntentFilter("order_changed")
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("NOTIFY_ORDER_CHANGED", "Action: " + intent.action)
            if (intent.action == "order_changed") {
                // The refreshed result goes through the same observer, so all fields are filled
                // again while the existing socket is kept.
                viewModel.setStateEvent(
                    OrderStateIntent.GetRoomOrderDetails(
                        mSharedPrefManager.authToken!!, orderId
                    )
                )
            }
        }
    }

    /**
     * Passes this activity to the parent class as the permission listener, so the result of
     * getCurrentLocationWithPermission reaches onGettingLocationPermission.
     */
    override fun getMListener(): ParentLocationMapActivity.OnGettingLocationPermission = this

    override fun getToolbar(): Toolbar = toolbarView

    /**
     * Sends the first details request and then wires the observers and click handlers; the cancel
     * button gets its listener later, once details arrive.
     */
    override fun initializeComponents() {
        viewModel.setStateEvent(OrderStateIntent.GetRoomOrderDetails(mSharedPrefManager.authToken!!, orderId))
        setupObservers()
        CommonUtil.lockDisplayEver(this@RoomsDetailsRentActivity)
        setUpOnClicks()

    }

    /**
     * All three observers follow one pattern: Loading shows the spinner and every other state
     * hides it. Errors go to handleAllKindOfExceptions in different argument slots: UnknownError
     * first, NetworkError second, and ApiError its message and code last.
     */
    private fun setupObservers() {
        viewModel.roomOrderDetails.observe(this@RoomsDetailsRentActivity) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGettingRoomOrderDetails(it.body.data!!)
                }

                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }

                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }

                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, it.error, null, null)
                }

                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, it.error, null, null, null)
                }
            }
        }

        viewModel.cancelReasons.observe(this@RoomsDetailsRentActivity) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // The sheet gets this activity as its listener, so picking a reason calls
                    // onCancelTripClicked.
                    CancelTripSheet(mContext, it.body.data, this).show()
                }

                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }

                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }

                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, it.error, null, null)
                }

                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, it.error, null, null, null)
                }
            }
        }

        viewModel.cancelRent.observe(this@RoomsDetailsRentActivity) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    CommonUtil.makeSuccessToast(mContext, "${it.body.message}")
                    MainActivity.startActivity(this)
                    // Closes this activity and all activities below it in the task, so Back cannot
                    // return to the cancelled order.
                    finishAffinity()
                }

                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }

                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }

                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, it.error, null, null)
                }

                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, it.error, null, null, null)
                }
            }
        }
    }

    /**
     * One loader is shared by all three requests, so whichever request finishes first hides it.
     */
    private fun showAndHideProgress(isShow: Boolean) {
        if (isShow) {
            loadingRoomOrderDetails.visibility = View.VISIBLE
        } else {
            loadingRoomOrderDetails.visibility = View.GONE
        }
    }

    /**
     * A null order leaves the screen unchanged.
     */
    private fun onGettingRoomOrderDetails(data: RoomOrdersResponse.RoomOrder?) {
        data?.let { roomOrder ->
            orderDetails = roomOrder
            // Header Layout
            tv_title.text = "${mContext.getString(R.string.order)} #${roomOrder.id}"
            tvOrderNom.text = "${mContext.getString(R.string.order)} #${roomOrder.id}"
            tvOrderStatues.text = roomOrder.status_trans!!.toString()
            tvOrderDate.text = roomOrder.created_at
            // Order Details
            Glide.with(mContext).load(roomOrder.room!!.image).into(icLogo)
            tvOrderName.text = roomOrder.room!!.name
            tvOrderRoomRentPeriod.text = roomOrder.period!!.period_diff
            // toInt drops the fraction, so a total of 150.75 is shown as 150 followed by the
            // currency string.
            tvTotalPrice.text = "${roomOrder.total_price?.toInt()} ${getString(R.string.sar)}"
            // Additional Data
            tvRentSallary.text =
                "${roomOrder.total_price?.toInt()} ${getString(R.string.sar)}"
            tvEntryDate.text = roomOrder.start_date!!
            tvExitDate.text =
                roomOrder.end_date
            // Details
            if (roomOrder.note == null) {
                tvRoomRentOrderDetails.text = getString(R.string.no_order_details)
            } else {
                tvRoomRentOrderDetails.text =
                    roomOrder.note.toString()
                if (roomOrder.note.toString().isEmpty())
                    tvRoomRentOrderDetails.text = getString(R.string.no_order_details)
            }
            CommonUtil.setPaymentTypeTitle(mContext, tvPaymentType, roomOrder.payment_type!!)
            // The trip section, the socket and the map are set up only when the order has trip
            // data.
            if (roomOrder.trip_data != null) {
                // Repeated detail refreshes (for example from the "order_changed" broadcast) reuse
                // the first socket instead of opening another; the driver id is fixed by the first
                // response whose trip has a driver.
                if (mSocket == null && roomOrder.trip_data!!.driver_data != null) {
                    // A missing token falls back to an empty string rather than skipping the
                    // connection.
                    val driverId = roomOrder.trip_data!!.driver_data?.id ?: 0
                    val authToken = mSharedPrefManager.authToken ?: ""
                    mSocket = LocationUpdateSocket(
                        this@RoomsDetailsRentActivity,
                        driverId,
                        authToken
                    )
                    mSocket?.onConnectSocket()
                }
                (supportFragmentManager.findFragmentById(R.id.clientMapCycle) as SupportMapFragment)
                    .getMapAsync(
                        this@RoomsDetailsRentActivity
                    )
                // The trip is shown from the trip's start location to the hotel's location.
                tvStartDestination.text = roomOrder.trip_data!!.start_location!!.location
                tvEndDestination.text = roomOrder.hotel!!.location
                tripLayoutRoomRentOrder.visibility = View.VISIBLE
            } else {
                tripLayoutRoomRentOrder.visibility = View.GONE
            }

            // Zero hides the button and any other value shows it; the listener is set again on
            // each refresh.
            if (roomOrder.allow_to_cancel == 0) {
                btnCancelOrderRoomsRentalDetails.visibility = View.GONE
            } else {
                btnCancelOrderRoomsRentalDetails.visibility = View.VISIBLE
                btnCancelOrderRoomsRentalDetails.setOnClickListener {
                    viewModel.setStateEvent(OrderStateIntent.GetCancelReasons(mSharedPrefManager.authToken.toString()))
                }
            }
        }
    }

    private fun setUpOnClicks() {
        // call the hotel's phone number
        btnConnectShopRoomRentalDetaills.setOnClickListener {
            // orderDetails is lateinit and set only after the details load, so a tap before that
            // does nothing.
            if (::orderDetails.isInitialized) {
                orderDetails.hotel?.phone?.let { phone ->
                    CommonUtil.call(mContext as AppCompatActivity, phone)
                }
            }
        }
    }

    /**
     * orderDetails is set by now, because the cancel button only appears after the details have
     * been shown.
     */
    override fun onCancelTripClicked(reason: Int, note: String) {
        viewModel.setStateEvent(
            OrderStateIntent.CancelRoomRent(
                mSharedPrefManager.authToken.toString(),
                orderDetails.id!!,
                reason,
                note.toString()
            )
        )
    }

    /**
     * Runs after getMapAsync. It locks every gesture and sets no-op click and idle listeners so
     * the view stays fixed. The route is drawn only after the map finishes loading, and then the
     * current-location permission flow starts.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this,
                R.raw.silver
            )
        )       // apply the style from raw resource
        // locked the map.... map doesn't move any more
        mMap.uiSettings.setAllGesturesEnabled(false)
        mMap.uiSettings.isScrollGesturesEnabled = false
        mMap.uiSettings.isZoomGesturesEnabled = false
        // disable when click on map
        mMap.setOnMapClickListener { }
        // disable when camera idle
        mMap.setOnCameraIdleListener { }
        // draw the expected route once the map is loaded
        mMap.setOnMapLoadedCallback {
            // prepare points to draw polyline .. based on route ( routes as response )
            val points = ArrayList<LatLng>()
            // Entries missing either coordinate are skipped; for example, three entries where one
            // has a null lng give a two-point line.
            orderDetails.trip_data!!.expected_route?.forEach {
                if (it.lat != null && it.lng != null) {
                    points.add(
                        LatLng(
                            it.lat.toDouble(),
                            it.lng.toDouble(),
                        )
                    )
                }
            }
            drawPolyLineOnMap(points)
        }
        // get current location
        getCurrentLocationWithPermission()
    }

    /**
     * Markers need at least two points, and the camera fit needs more than two. With exactly two
     * points, the 80-pixel fit from setMarkers is used; with more points, the 100-pixel fit here
     * animates over it. With one point, a polyline is added with no markers or camera move. With
     * an empty list, build() throws IllegalStateException, and the catch logs it after an empty
     * polyline has already been added.
     */
    private fun drawPolyLineOnMap(points: List<LatLng>) {
        try {
            if (points.isNotEmpty() && points.size >= 2) {
                // set marker to start point & end point
                setMarkers(points.first(), points.last())
            }
            // now get all points to draw polyline
            val polylineOptions = PolylineOptions()
            polylineOptions.color(ContextCompat.getColor(this@RoomsDetailsRentActivity, R.color.black_color))
            polylineOptions.width(10f)
            polylineOptions.addAll(points)
            mMap.addPolyline(polylineOptions)
            // auto zoom
            val boundsBuilder = LatLngBounds.Builder()
            for (point in points) {
                boundsBuilder.include(point)
            }
            val bounds = boundsBuilder.build()
            if (points.size > 2) {
                val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                mMap.animateCamera(cu)
            }
        } catch (e: Exception) {
            Log.d(
                "OrderCreation",
                "drawPolyLineOnMap: >> ${e.message}"
            )
        }
    }

    /**
     * Does nothing when the map is not ready or permission is denied; otherwise it pans to the
     * location saved in shared preferences at zoom 14.
     */
    override fun onGettingLocationPermission(isPermissionGranted: Boolean) {
        //first step to get current Location
        if (::mMap.isInitialized) {
            if (isPermissionGranted)
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        mSharedPrefManager.location,
                        14f
                    )
                )
        }
    }

    override fun onRoutingFailure(p0: RouteException?) {}

    override fun onRoutingStart() {}

    /**
     * Draws only the route at shortestRouteIndex, in colorPrimary at width 7, then places start
     * and end markers at that polyline's first and last points.
     */
    override fun onRoutingSuccess(routes: ArrayList<Route>?, shortestRouteIndex: Int) {
        if (polylines != null) {
            polylines = ArrayList()
        }
        // get Routes to draw polyline based on
        var start: LatLng? = null
        var end: LatLng? = null
        val polyOptions = PolylineOptions()
        polylines = ArrayList()
        // add route(s) to the map using polyline
        if (routes!!.size > 0) {
            for (i in routes.indices) {
                if (i == shortestRouteIndex) {  // show only one Route based on the better
                    polyOptions.color(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorPrimary
                        )
                    )
                    polyOptions.width(7f)
                    polyOptions.addAll(routes[shortestRouteIndex].points)
                    val polyline: Polyline = mMap.addPolyline(polyOptions)
                    // For a route of 50 points, the start is index 0 and the end is index 49.
                    start = polyline.points[0]
                    val k = polyline.points.size
                    end = polyline.points[k - 1]
                    polylines!!.add(polyline)
                }
            }
        }
        setMarkers(start!!, end!!)
    }

    override fun onRoutingCancelled() {
    }

    /**
     * Adds the start marker with img_point and the end marker with location_map, then fits the
     * camera to both with 80 pixels of padding.
     */
    private fun setMarkers(start: LatLng, end: LatLng) {
        val boundsBuilder = LatLngBounds.Builder()
        // Start marker
        boundsBuilder.include(start)
        mMap.addMarker(
            MarkerOptions()
                .position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.img_point))
        )?.tag = start
        // End marker
        boundsBuilder.include(end)
        mMap.addMarker(
            MarkerOptions()
                .position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_map))
        )?.tag = end

        val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 80)
        mMap.animateCamera(cu)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregistering in onStop, so the receiver is only active while the activity
        // is visible.
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        localBroadcastManager.unregisterReceiver(broadcastReceiver)
    }

    override fun getLayoutResource(): Int = R.layout.activity_rooms_rent

    override fun isEnableBack(): Boolean = true

    override fun onBackPressed() {
        // Replaces the default Back behaviour by opening MainActivity at position 1; this activity
        // is not finished here.
        MainActivity.startWithFragmentPosition(mContext as AppCompatActivity,1)
    }

    /**
     * Handles only LocationUpdateModel payloads and ignores everything else. A position equal to
     * the last drawn one is skipped. The first drawn position creates the marker and zooms the
     * camera to 16; later positions only animate the existing marker.
     */
    override fun onGettingFromSocket(
        array: Any?,
        event: String?,
        socketListenerType: String?
    ) {
        if (array is LocationUpdateModel){
            Log.d(
                "DriverObject", "onGettingSocketResult: >>> ${array}"
            )
            newLatLng = LatLng(array.lat, array.lng)
            if (newLatLng != oldLatLng) {
                // Map and marker calls are moved to the main dispatcher, because Google Maps
                // objects must be used on the UI thread.
                CoroutineScope(Dispatchers.Main).launch {
                    if (!::mMap.isInitialized) return@launch
                    if (marker == null) {
                        // mMap is lateinit and set only in onMapReady; a socket update before the
                        // map is ready is skipped above.
                        marker = mMap.addMarker(
                            MarkerOptions()
                                .position(newLatLng)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_map))
                        )
                        // animate Marker
                        MarkerAnimation.animateMarkerToGB(
                            marker!!,
                            newLatLng,
                            LatLngInterpolator.Spherical()
                        )

                        // move Camera
                        mMap.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition.Builder()
                                    .target(LatLng(newLatLng.latitude, newLatLng.longitude))
                                    .zoom(16f).build()

                            )
                        )
                    } else {
                        MarkerAnimation.animateMarkerToGB(
                            marker!!,
                            newLatLng,
                            LatLngInterpolator.Spherical()
                        )
                    }
                    // Reached only after the map is ready, so a point that arrives before the map
                    // is ready does not update oldLatLng and is drawn when it arrives again.
                    oldLatLng = newLatLng
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the socket opened in onGettingRoomOrderDetails, if one was created.
        mSocket?.onDestroySocket()
    }

}
