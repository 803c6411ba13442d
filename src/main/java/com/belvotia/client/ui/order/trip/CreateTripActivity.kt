/*
 * Runs a two-step trip request screen on a map. The user sets the destination, then the start
 * point, either by panning the map or by choosing from TripAddressesActivity. The confirm button
 * then fetches directions, draws the route and asks for car packages, which open TripDataSheet.
 * Confirming that sheet creates the trip. From then on, the state returned by GetTrips decides
 * which sheet shows: TripDriverSheet while the trip is pending or a driver is assigned, and
 * TripRateSheet once it is finished. All flows share the point, route and trip-id fields, and
 * every network result arrives through LiveData observers registered in setupObservers.
 */
package com.belvotia.client.ui.order.trip

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.belvotia.client.R
import com.belvotia.client.base.ParentLocationMapActivity
import com.belvotia.client.listners.OnCouponGotoCheck
import com.belvotia.client.models.orders.requests.CreateTripRequest
import com.belvotia.client.models.orders.responses.TripModel
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.chat.ChatOrderActivity
import com.belvotia.client.ui.main.ClientProfileViewModel
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.ui.main.ProfileStateIntent
import com.belvotia.client.ui.order.trip.sheets.TripCancelSheet
import com.belvotia.client.ui.order.trip.sheets.TripDataSheet
import com.belvotia.client.ui.order.trip.sheets.TripDriverSheet
import com.belvotia.client.ui.order.trip.sheets.TripRateSheet
import com.belvotia.client.ui.profile.ContactUsActivity
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Acts as the listener for the location-permission callback, the map, clicks, all four trip sheets
 * and coupon checks, so every sheet reports back into this one activity.
 */
@AndroidEntryPoint
class CreateTripActivity : Hilt_CreateTripActivity() , ParentLocationMapActivity.OnGettingLocationPermission,
	OnMapReadyCallback,
	View.OnClickListener,
	TripDataSheet.TripDataListener,
	TripDriverSheet.TripDriverListener,
	TripCancelSheet.TripCancelListener,
	TripRateSheet.TripRateListener, OnCouponGotoCheck {

    /**
     * Hands this activity to the base class as the receiver of onGettingLocationPermission.
     */
    override fun getMListener(): ParentLocationMapActivity.OnGettingLocationPermission = this

    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras; all trip state is loaded
         * afterwards from the network.
         */
        fun startActivity(act: AppCompatActivity) {
            act.startActivity(Intent(act, CreateTripActivity::class.java))
        }
    }


    override fun getToolbar(): Toolbar = findViewById(R.id.toolbarOrder)
    override fun getLayoutResource(): Int = R.layout.activity_create_trip
    override fun isEnableBack(): Boolean = true
    /**
     * Requests the wallet balance first so that currentWalletAmount is usually filled in before
     * TripDataSheet is built from it. The !! throws if no auth token is stored.
     */
    override fun initializeComponents() {
        CommonUtil.lockDisplayEver(this)
        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.humans_delivery_label)
        profileViewModel.setStateEvent(ProfileStateIntent.Wallet(mSharedPrefManager.getAuthToken()!!))

        // getMapAsync defers map setup to onMapReady, so nothing here may touch mMap; the
        // observers and clicks are wired immediately after.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapCreateTrip) as SupportMapFragment
        mapFragment.getMapAsync(this)
        setupObservers()
        setUpOnClicks()
    }

    private fun setUpOnClicks() {
        findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnCreateTripConfirm).setOnClickListener(this)
    }

    /**
     * One button drives both steps: while mIsPointEnd is true it confirms the destination, and
     * after that it confirms the start point and starts the directions request.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.btnCreateTripConfirm -> {
                    // LatLng(0.0, 0.0) is the "not chosen yet" value, so a point that lies exactly
                    // at 0,0 is treated as missing and shows an error on the text view instead.
                    if (mIsPointEnd) {
                        if (mPointEnd != LatLng(0.0, 0.0)) {
                            findViewById<AppCompatTextView>(R.id.tvCreateTripPoint).text = getString(R.string.start_point_hint)
                            findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).text = getString(R.string.enter_start_point)
                            findViewById<AppCompatButton>(R.id.btnCreateTripConfirm).text = getString(R.string.confirm_start_point)
                            // From here on, camera-idle updates and address picks write to the
                            // start point, not the destination.
                            mIsPointEnd = false
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).error = getString(R.string.enter_your_destination)
                        }
                    } else {
                        if (mPointStart != LatLng(0.0, 0.0)) {

                            // Removing the idle listener stops later pans from moving the start or
                            // end point once the route has been requested.
                            mMap.setOnCameraIdleListener(null)
                            // Origin and destination are sent as "lat,lng" strings. For example, a
                            // start of 24.7,46.6 becomes "24.7,46.6".
                            viewModel.setStateEvent(TripStateIntent.GetDirections("${mPointStart.latitude},${mPointStart.longitude}",
                                "${mPointEnd.latitude},${mPointEnd.longitude}",
                                "YOUR_GOOGLE_MAPS_API_KEY"
                            ))
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).error = getString(R.string.enter_start_point)
                        }
                    }
                }
                // Request code 2222 picks the destination and 1111 picks the start point;
                // onActivityResult uses the same codes to choose which fields to fill.
                R.id.tvCreateTripPointValue -> {
                    if (mIsPointEnd) {
                        TripAddressesActivity.startActivity(this, 2222)
                    } else {
                        TripAddressesActivity.startActivity(this, 1111)
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK with data is used. A missing lat or lng falls back to 0.0, which the confirm
     * step then treats as no point chosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                val lat = it.getDoubleExtra("lat", 0.0)
                val lng = it.getDoubleExtra("lng", 0.0)
                val loc = it.getStringExtra("loc") ?: ""
                val nam = it.getStringExtra("nam") ?: ""
                // Only the destination result reveals the confirm button, because the destination
                // is the first point the flow needs.
                when (requestCode) {
                    1111 -> {
                        mPointStart = LatLng(lat, lng)
                        mLocationStart = loc
                        mTitleStart = nam
                        findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).text = mLocationStart
                        // Moving the camera to the chosen point also centres the map on it for the
                        // next step.
                        mMap.animateCamera(CameraUpdateFactory.newLatLng(mPointStart))
                    }
                    2222 -> {
                        mPointEnd = LatLng(lat, lng)
                        mLocationEnd = loc
                        mTitleEnd = nam
                        findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).text = mLocationEnd
                        findViewById<AppCompatButton>(R.id.btnCreateTripConfirm).visibility = View.VISIBLE
                        mMap.animateCamera(CameraUpdateFactory.newLatLng(mPointEnd))
                    }
                }
            }
        }
    }

    /**
     * Coming back to the screen refetches the trips, which covers trip changes missed while the
     * broadcast receiver was unregistered in onStop.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.setStateEvent(TripStateIntent.GetTrips(mSharedPrefManager.getAuthToken().toString()))
    }

    // Map
    private lateinit var mMap: GoogleMap
    /**
     * mMap is assigned before anything else, because onGettingLocationPermission and the idle
     * listener both read it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The silver style comes from a raw JSON resource.
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.silver))
        mMap.uiSettings.isAllGesturesEnabled = true
        mMap.uiSettings.isScrollGesturesEnabled = true
        mMap.uiSettings.isZoomGesturesEnabled = true
        mMap.setOnMapClickListener {

        }
        // Until the directions are requested, whenever the camera stops, its centre becomes the
        // point the current step is editing. The picked address is overwritten by the next pan.
        mMap.setOnCameraIdleListener {
            val lat = mMap.cameraPosition.target.latitude
            val lng = mMap.cameraPosition.target.longitude
            // Reverse-geocodes the camera centre on each idle event. The full place name becomes
            // the location text and the street name becomes the title.
            val address = CommonUtil.getCompleteAddressWithStreetNameArray(mContext, lat, lng)
            val loc = address.fullPlaceName.toString()
            val nam = address.streetName.toString()
            if (mIsPointEnd) {
                mPointEnd = LatLng(lat, lng)
                mLocationEnd = loc
                mTitleEnd = nam
                findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).text = mLocationEnd
                findViewById<AppCompatButton>(R.id.btnCreateTripConfirm).visibility = View.VISIBLE
            } else {
                mPointStart = LatLng(lat, lng)
                mLocationStart = loc
                mTitleStart = nam
                findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).text = mLocationStart
            }
        }
        // The location request is made only after mMap is set, so a permission result that comes
        // back later can move the camera.
        getCurrentLocationWithPermission()
        // Checks for an existing trip as soon as the map is ready, so an active trip reopens its
        // driver or rate sheet instead of the point picker.
        viewModel.setStateEvent(TripStateIntent.GetTrips(mSharedPrefManager.getAuthToken().toString()))
    }

    /**
     * Does nothing when the map is not ready or fetch is false; otherwise it zooms to level 14 on
     * the stored location.
     */
    override fun onGettingLocationPermission(fetch: Boolean) {
        if (::mMap.isInitialized && fetch) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mSharedPrefManager.getLocation(), 14F))
        }
    }

    // Live data
    private var mIsPointEnd = true

    /**
     * Both points start at LatLng(0.0, 0.0), the unset value checked in onClick. Their title and
     * location strings stay empty until a pick or a pan fills them.
     */
    private var mPointEnd = LatLng(0.0, 0.0)
    private var mTitleEnd = ""
    private var mLocationEnd = ""
    private var mPointStart = LatLng(0.0, 0.0)
    private var mTitleStart = ""
    private var mLocationStart = ""

    /**
     * The expected distance and time fields stay empty strings until a directions answer arrives,
     * and they are sent with both GetCarPackages and CreateTrip.
     */
    private val mExpectedRoute = ArrayList<CreateTripRequest.RequestedRouteModel>()
    private var mMinExpectedDistance = ""
    private var mMaxExpectedDistance = ""
    private var mMinExpectedTime = ""
    private var mMaxExpectedTime = ""

    /**
     * Keeps the coupon text last sent, so that the coupon result can be passed back to the sheet
     * with the code that was checked.
     */
    private var mCoupone = ""
    // TripDataSheet
    private val viewModel: TripViewModel by viewModels()
    private val profileViewModel: ClientProfileViewModel by viewModels()   // Wallet

  /**
   * Stays "0" until the wallet request succeeds. TripDataSheet copies the value when it is built,
   * so a later update does not reach an open sheet.
   */
  private var currentWalletAmount : String ="0"

    /**
     * Built only when car packages arrive, and dismissed once the trip is created.
     */
    private lateinit var mTripDataSheet: TripDataSheet
    /**
     * Each observer shows the spinner on Loading and hides it on any other result. ApiError passes
     * the server message and code to the shared handler, while network and unknown errors pass the
     * exception object.
     */
    private fun setupObservers() {

        viewModel.carPackages.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // Builds a new data sheet from the current start and end text, the returned
                    // packages and the wallet amount. This activity is both the trip-data listener
                    // and the coupon listener.
                    mTripDataSheet = TripDataSheet(mContext, mLocationStart, mLocationEnd, it.body.data, this, this,currentWalletAmount)
                    mTripDataSheet.show()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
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



        // A created trip replaces the data sheet with the driver sheet. The trip id is saved
        // first, because chat, cancel and rate all need it.
        viewModel.createTrip.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    mTripId = it.body.data.id
                    mTripDataSheet.dismiss()
                    // The sheet gets no driver yet. The second flag is true only for finished or
                    // cancelled statuses, and cancelling is allowed when allow_to_cancel is above
                    // zero.
                    mTripDriverSheet = TripDriverSheet(
                        mContext, null,
                        it.body.data.order_status == "driver_finish"
                        || it.body.data.order_status == "driver_cancel"
                        || it.body.data.order_status == "client_cancel",
                        it.body.data.allow_to_cancel > 0, this
                    )
                    mTripDriverSheet.show()
                    // Hides the point picker, since the trip's points can no longer change.
                    findViewById<AppCompatTextView>(R.id.tvCreateTripPoint).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).visibility = View.GONE
                    findViewById<AppCompatButton>(R.id.btnCreateTripConfirm).visibility = View.GONE
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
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

        // Cancel reasons open a new TripCancelSheet, whose choice returns through
        // onTripCancelConfirm.
        viewModel.cancelReasons.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    TripCancelSheet(mContext, it.body.data, this).show()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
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

        // A successful cancel closes the driver sheet and restarts at MainActivity.
        viewModel.cancelTrip.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    CommonUtil.makeSuccessToast(mContext, it.body.message.toString())
                    mTripDriverSheet.dismiss()
                    MainActivity.startActivity(this)
                    // finishAffinity clears this task's activities so that Back does not return to
                    // the cancelled trip.
                    finishAffinity()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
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

        // Only the first trip in the list is used. An empty or null list leaves the screen in
        // point-picking mode.
        viewModel.getTrips.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    it.body.data?.let { trips ->
                        if (trips.isNotEmpty()) {
                            onGetTrips(trips.first())
                        }
                    }
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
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

        // Rating the trip ends it from the client's side, so the screen returns to MainActivity
        // and clears the task.
        viewModel.rateTrip.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    MainActivity.startActivity(this)
                    finishAffinity()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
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

        // A directions answer is turned into the expected route and figures, drawn on the map, and
        // then used to request car packages.
        viewModel.directions.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    val routes = it.body.routes
                    // On the non-empty path the spinner is not hidden here; the GetCarPackages
                    // request that follows controls it.
                    if (!routes.isNullOrEmpty()) {
                        val decodedPoly = CommonUtil.decodePoly(routes[0].overview_polyline.points)
                        // mExpectedRoute holds this answer's decoded route points, sent as the
                        // expected route when the trip is created.
                        mExpectedRoute.clear()
                        decodedPoly.map { p ->
                            mExpectedRoute.add(CreateTripRequest.RequestedRouteModel(p.latitude, p.longitude))
                        }
                        // The minimum figures come from the first leg and the maximum from the
                        // last. With a single leg of 5200 m and 600 s, both distances are "5200"
                        // and both times are "600", in the Directions API units of metres and
                        // seconds.
                        val legs = routes[0].legs
                        mMinExpectedDistance = legs.first().distance.value.toString()
                        mMaxExpectedDistance = legs.last().distance.value.toString()
                        mMinExpectedTime = legs.first().duration.value.toString()
                        mMaxExpectedTime = legs.last().duration.value.toString()
                        drawPolyLineOnMap(decodedPoly)
                        viewModel.setStateEvent(
                            TripStateIntent.GetCarPackages(
                                mMinExpectedDistance,
                                mMaxExpectedDistance,
                                mMinExpectedTime,
                                mMaxExpectedTime
                            )
                        )
                    } else {
                        // With no routes there is nothing to decode, so an empty list is drawn and
                        // no packages are requested.
                        showAndHideProgress(false)
                        val decodedPolyLatLng = ArrayList<LatLng>()
                        routes?.map { route ->
                            decodedPolyLatLng.addAll(CommonUtil.decodePoly(route.overview_polyline.points))
                        }
                        drawPolyLineOnMap(decodedPolyLatLng)
                    }

                }
                is NetworkResponse.ApiError -> {
                    // Directions API errors show a generic error string with code 400 instead of a
                    // message from the server.
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, getString(R.string.error), 400)
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, null, null)
                }
            }
        }

        // Wallet
        profileViewModel.wallet.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)

                    // Stores the balance as a whole-number string for TripDataSheet.
                    currentWalletAmount = it.body.data!!.wallet!!.toInt().toString()

                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, null, it.error, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, it.error, null, null, null)
                }
            }
        }

        // The coupon result is handed back to the data sheet, which must already exist, because a
        // coupon can only be entered from that sheet.
        viewModel.checkCoupon.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)

                    // A "fail" status or missing data counts as rejected. On rejection the second
                    // argument is the server message; on success it is the coupon code, and the
                    // third argument is the percentage.
                    if (it.body.status == "fail" || it.body.data == null){
                        mTripDataSheet.onCheckingCoupon(false,it.body.message.toString(), ""+ mCoupone )
                    }else{
                        CommonUtil.makeSuccessToast(mContext,it.body.message.toString())
                        mTripDataSheet.onCheckingCoupon(true,mCoupone,"" +it.body.data.coupon_percentage.toString())
                    }
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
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
     * Draws the route and frames it. Any exception, for example from building bounds over an empty
     * list, is only logged.
     */
    private fun drawPolyLineOnMap(list: ArrayList<LatLng>) {

        try {
            // A list of more than two points puts the markers on the route's own ends. A shorter
            // one, such as a 2-point list, falls back to the picked start and end points.
            if (list.isNotEmpty() && list.size > 2) {
                setMarkers(list[0], list[list.size - 1])
            } else {
                setMarkers(mPointStart, mPointEnd)
            }
            // The polyline is added after setMarkers, because setMarkers clears the map and would
            // otherwise erase it.
            val options = PolylineOptions()
            options.color(ContextCompat.getColor(this, R.color.colorPrimary))
            options.width(10F)
            options.addAll(list)
            mMap.addPolyline(options)

            // This camera move, which frames the whole route with 100 px of padding, is issued
            // after the one in setMarkers, so it is the framing that ends up showing.
            val builder = LatLngBounds.Builder()
            for (latLng in list) {
                builder.include(latLng)
            }
            val bounds = builder.build()
            val padding = 100 // offset from edges of the map in pixels
            val cu: CameraUpdate =
                CameraUpdateFactory.newLatLngBounds(bounds, padding)
            mMap.animateCamera(cu)
        } catch (exp: Exception) {
            Log.d("OrderCreation", "drawPolyLineOnMap: >> ${exp.message}")
        }
    }
    /**
     * Clears the map, so old markers and polylines are removed. It then places the start and end
     * icons, tags each marker with its position and frames both with 80 px of padding.
     */
    private fun setMarkers(startPosition: LatLng, endPosition: LatLng) {
        mMap.clear()
        val builder = LatLngBounds.Builder()

        builder.include(startPosition)
        val startMarker = mMap.addMarker(
            MarkerOptions()
                .position(startPosition)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.img_point))
        )
        startMarker?.tag = startPosition

        builder.include(endPosition)
        val endMarker = mMap.addMarker(
            MarkerOptions()
                .position(endPosition)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_map))
        )
        endMarker?.tag = endPosition

        val cu: CameraUpdate =
            CameraUpdateFactory.newLatLngBounds(builder.build(), 80)
        mMap.animateCamera(cu)
    }

    /**
     * Relies on the directions answer having filled the expected route, distance and time fields.
     * The flow ensures this, because the data sheet only opens after that answer. The package id
     * is sent as a string.
     */
    override fun onTripDataConfirm(carPackageId: Int, couponCode: String, paymentType: String) {
        viewModel.setStateEvent(
            TripStateIntent.CreateTrip(
                mSharedPrefManager.getAuthToken().toString(),
                CreateTripRequest(
                    CreateTripRequest.RequestedPointModel(mPointStart.latitude, mPointStart.longitude, mLocationStart),
                    CreateTripRequest.RequestedPointModel(mPointEnd.latitude, mPointEnd.longitude, mLocationEnd),
                    carPackageId.toString(),
                    couponCode,
                    paymentType,
                    mMinExpectedDistance,
                    mMaxExpectedDistance,
                    mMinExpectedTime,
                    mMaxExpectedTime,
                    mExpectedRoute
                )
            )
        )
    }

    // TripDriverSheet
    private lateinit var mTripDriverSheet: TripDriverSheet
    /**
     * Null until a trip is created or loaded; the chat, cancel and rate actions do nothing while
     * it is null.
     */
    private var mTripId: Int? = null
    /**
     * Cancelling first fetches the reasons; the cancel request itself is sent from
     * onTripCancelConfirm.
     */
    override fun onTripDriverCancel() {
        viewModel.setStateEvent(TripStateIntent.GetCancelReasons(mSharedPrefManager.getAuthToken().toString()))
    }

    override fun onTripDriverConnect() {
        ContactUsActivity.startActivity(this)
    }

    /**
     * Chat needs the trip id as well as the driver, so it does nothing before a trip exists.
     */
    override fun onTripDriverChat(driverId: Int, driverName: String) {
        mTripId?.let {
            ChatOrderActivity.start(this, it, driverId, driverName)
        }
    }

    override fun onTripDriverCall(phoneCode: String, phone: String) {
        // Adds a leading plus when it is missing, so "44" becomes "+44" and "+44" stays as it is.
        val cCode = if (phoneCode.startsWith("+")) phoneCode else "+$phoneCode"
        CommonUtil.call(this, cCode, phone)
    }

    // TripCancelSheet
    override fun onTripCancelConfirm(reasonId: Int) {
        mTripId?.let {
            val authToken = mSharedPrefManager.getAuthToken().toString()
            viewModel.setStateEvent(TripStateIntent.CancelTrip(it, authToken, reasonId))
        }
    }

    // TripRateSheet
    private lateinit var mTripRateSheet: TripRateSheet

    /**
     * Maps the server's trip status to a sheet. Any status other than the four handled here leaves
     * the screen unchanged apart from setting mTripId.
     */
    private fun onGetTrips(trip: TripModel) {
        mTripId = trip.id
        when (trip.order_status) {
            "pending" -> {
                // Dismissing any earlier driver sheet before creating the new one keeps repeated
                // refreshes from stacking sheets.
                if (::mTripDriverSheet.isInitialized) {
                    mTripDriverSheet.dismiss()
                }
                mTripDriverSheet = TripDriverSheet(mContext, null,
                    trip.order_status == "driver_finish"
                            || trip.order_status == "driver_cancel"
                            || trip.order_status == "client_cancel",
                    trip.allow_to_cancel > 0, this)
                mTripDriverSheet.show()
                findViewById<AppCompatTextView>(R.id.tvCreateTripPoint).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btnCreateTripConfirm).visibility = View.GONE
            }
            "driver_accept",
            "driver_arrived_to_location" -> {
                if (::mTripDriverSheet.isInitialized) {
                    mTripDriverSheet.dismiss()
                }
                // Once a driver has accepted or arrived, the sheet gets trip.driver instead of
                // null.
                mTripDriverSheet = TripDriverSheet(mContext, trip.driver,
                    trip.order_status == "driver_finish"
                            || trip.order_status == "driver_cancel"
                            || trip.order_status == "client_cancel",
                    trip.allow_to_cancel > 0, this)
                mTripDriverSheet.show()
                findViewById<AppCompatTextView>(R.id.tvCreateTripPoint).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btnCreateTripConfirm).visibility = View.GONE
            }
            "driver_finish" -> {
                // A trip the client has already rated shows nothing, so refreshes do not ask for a
                // second rating.
                if (trip.is_client_rate) {
                    return
                }
                if (::mTripDriverSheet.isInitialized) {
                    mTripDriverSheet.dismiss()
                }
                // Passes the total price as a whole-number string. The isShowing check runs on a
                // sheet that was just created.
                mTripRateSheet = TripRateSheet(mContext, this, trip.total_price.toInt().toString())
                if (!mTripRateSheet.isShowing) {
                    mTripRateSheet.show()
                }
                findViewById<AppCompatTextView>(R.id.tvCreateTripPoint).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvCreateTripPointValue).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btnCreateTripConfirm).visibility = View.GONE
            }
        }
    }

    override fun onTripRateConfirm(rate: String, note: String) {
        mTripId?.let {
            val authToken = mSharedPrefManager.getAuthToken().toString()
            viewModel.setStateEvent(TripStateIntent.RateTrip(authToken, it, rate, note))
        }
    }

    // General
    private fun showAndHideProgress(show: Boolean) {
        // Builds one full turn about the view's centre every 900 ms, repeating without end.
        val rotateAnim = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnim.duration = 900
        rotateAnim.repeatCount = Animation.INFINITE

        // While loading, the radar image replaces the map pin and spins; otherwise the pin returns
        // and the spin stops.
        if (show) {
            findViewById<AppCompatImageView>(R.id.ivCreateTripPin).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivCreateTripRadar).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivCreateTripRadar).startAnimation(rotateAnim)
        } else {
            findViewById<AppCompatImageView>(R.id.ivCreateTripPin).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivCreateTripRadar).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivCreateTripRadar).clearAnimation()
        }
    }

    // Local Broadcast
    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }
    /**
     * Both the filter and onReceive match the action "trip_changed", and any such broadcast
     * triggers a fresh GetTrips.
     */
    private val intentFilter = IntentFilter("trip_changed")
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("NOTIFY_TRIP_CHANGED", "Action: ${intent.action}")
            if (intent.action == "trip_changed") {
                viewModel.setStateEvent(TripStateIntent.GetTrips(mSharedPrefManager.getAuthToken().toString()))
            }
        }
    }

    /**
     * The receiver is registered here and unregistered in onStop, so trip-change broadcasts are
     * handled only while the screen is visible.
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
     * Saves the text before sending the check, so the result observer can return the same code to
     * the sheet. A null text becomes the string "null".
     */
    override fun onSendingCoupon(text: String?) {
        Log.v("Couponnnn",text.toString())
        mCoupone = text.toString()
        viewModel.setStateEvent(
            TripStateIntent.CheckCoupon(
                mSharedPrefManager.getAuthToken().toString(),
                text.toString()
            )

        )

    }
}
