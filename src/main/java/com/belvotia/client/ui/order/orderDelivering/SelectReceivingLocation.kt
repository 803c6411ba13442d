/*
 * Lets the user pick a delivery point by panning a map, then requests a route from the order's
 * pickup place to that point before opening the confirmation screen. `initializeComponents` sets
 * up the place search, the map, the confirm button and the directions observer. Once the map is
 * ready, each camera stop resolves the centre's address into the `Selected*` fields. The confirm
 * button copies those fields into the shared `CreateDeliveryRequest` and asks the view model for
 * directions. The directions observer fills in the route, distance and time fields, then forwards
 * the same request object.
 */
package com.belvotia.client.ui.order.orderDelivering

import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.belvotia.client.R
import com.belvotia.client.base.ParentLocationMapActivity
import com.belvotia.client.base.ParentLocationMapActivity.OnGettingLocationPermission
import com.belvotia.client.models.orders.RoomLocation
import com.belvotia.client.models.orders.requests.CreateDeliveryRequest
import com.belvotia.client.models.others.LatLngPostOrder
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectReceivingLocation : Hilt_SelectReceivingLocation(), OnMapReadyCallback,
    OnGettingLocationPermission {
    override fun getLayoutResource(): Int = R.layout.activity_select_receiving_location
    /**
     * Assigned only in `onMapReady`, so `onGettingLocationPermission` checks `isInitialized`
     * before using it.
     */
    private lateinit var mMap: GoogleMap
    /**
     * These three hold the last camera centre whose address lookup finished; they stay 0.0, 0.0
     * and "" until the first camera-idle lookup completes.
     */
    var SelectedLatitude = 0.0
    var SelectedLongitude = 0.0
    var SelectedPlaceName = ""

    /**
     * Keeps the running address lookup so a newer camera stop can cancel it, and a slower earlier
     * lookup cannot overwrite a newer position.
     */
    private var mLaunchJob: Job? = null

    override fun getToolbar(): Toolbar = findViewById(R.id.toolbarView)

    override fun getMListener(): OnGettingLocationPermission = this

    override fun isEnableBack(): Boolean =
        true
    /**
     * Read from the intent extras on first access; the `!!` throws if the extra is missing. The
     * click handler and the directions observer both mutate this one instance before it is passed
     * on.
     */
    private val createDeliveryRequest by lazy {
        intent?.extras?.getSerializable("create_delivery_request")!! as CreateDeliveryRequest
    }

    private val viewModel: ClientOrderViewModel by viewModels()

    companion object {
        // Stores the request as `Serializable` under the same key the lazy property above reads.
        fun startActivity(act: AppCompatActivity, createDeliveryRequest: CreateDeliveryRequest) {
            act.startActivity(
                Intent(act, SelectReceivingLocation::class.java)
                    .putExtra("create_delivery_request", createDeliveryRequest as Serializable)
            )
        }
    }

    override fun initializeComponents() {
        // The Places SDK is initialized here, before the autocomplete fragment is configured in
        // `setUpAutoCompletePlacesSearch`.
        Places.initialize(mContext, getString(R.string.google_keys))
        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.recive_location)
        CommonUtil.lockDisplayEver(this)
        setUpAutoCompletePlacesSearch()
        (supportFragmentManager.findFragmentById(R.id.clientMapCycle) as SupportMapFragment).getMapAsync(
            this
        )
        setUpOnClicks()
        setObservers()
    }

    private fun setUpAutoCompletePlacesSearch() {
        val autocompleteFragment = supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // Only `LAT_LNG` is read by the listener below; the other fields are requested but unused
        // here.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS
            )
        )
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // A chosen place only moves the camera to zoom 14; the selected coordinates and
                // name update later, when the camera-idle listener fires after the animation.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.latLng, 14.0f))
            }

            override fun onError(status: Status) {

            }
        })
    }

    private fun setObservers() {
        viewModel.directions.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    var _expectedRoute = ArrayList<LatLngPostOrder>()
                    // Only the first route is used for the expected path, distances and times.
                    if (it.body.routes!=null && !it.body.routes!!.isNullOrEmpty()){
                        // `decodePoly` expands the encoded overview polyline into points, and each
                        // point is copied into a `LatLngPostOrder`.
                        CommonUtil.decodePoly(it.body.routes!![0].overview_polyline.points).map { latlng ->
                            _expectedRoute.add(
                                LatLngPostOrder(
                                    latlng.latitude,
                                    latlng.longitude
                                )
                            )
                        }
                        createDeliveryRequest.expected_route = _expectedRoute
                        val legsType = it.body.routes!![0].legs
                        // The minimum comes from the first leg and the maximum from the last leg.
                        // With a single leg both get the same value, e.g. a distance value of 3400
                        // becomes "3400" in both fields.
                        createDeliveryRequest.min_expected_distance =
                            legsType[0].distance.value.toString()
                        createDeliveryRequest.max_expected_distance =
                            legsType[legsType.size - 1].distance.value.toString()
                        createDeliveryRequest.min_expected_time =
                            legsType[0].duration.value.toString()
                        createDeliveryRequest.max_expected_time =
                            legsType[legsType.size - 1].duration.value.toString()
                        ConfirmOrderDeliveringActivity.startActivity(
                            this,
                            createDeliveryRequest
                        )
                    }else{
                        // Reached when routes are null or empty; the request is forwarded with
                        // `expected_route` and the distance and time fields left as they were.
                        val _expectedRoute = ArrayList<LatLng>()
                        it.body.routes?.map { routesType ->
                            _expectedRoute.addAll(
                                CommonUtil.decodePoly(routesType.overview_polyline.points)
                            )
                        }
                        ConfirmOrderDeliveringActivity.startActivity(
                            this,
                            createDeliveryRequest
                        )
                    }
                }
                is NetworkResponse.ApiError -> {
                    // API errors pass the body text and the HTTP code, network errors pass the
                    // throwable, and unknown errors pass their error as the second argument.
                    CommonUtil.handleAllKindOfExceptions(
                        this, null, throwable = null,
                        msg = it.body.toString(), errorCODE = it.code
                    )
                }
                is NetworkResponse.Loading -> {

                }
                is NetworkResponse.NetworkError -> {
                    CommonUtil.handleAllKindOfExceptions(
                        this, null, throwable = it.error,
                        msg = null, errorCODE = null
                    )
                }
                is NetworkResponse.UnknownError -> {
                    CommonUtil.handleAllKindOfExceptions(
                        this, it.error, throwable = null,
                        msg = null, errorCODE = null
                    )
                }
            }
        }
    }

    private fun setUpOnClicks() {
        findViewById<AppCompatButton>(R.id.btnConfirmLocation).setOnClickListener {
            if (SelectedLatitude.toString().isNullOrEmpty()) {
                CommonUtil.makeFailToast(mContext, getString(R.string.please_select_location))
            } else {
                // Uses the last resolved camera centre and its address name as the delivery point.
                createDeliveryRequest.delivery_point = RoomLocation(
                    SelectedLatitude, SelectedLongitude, SelectedPlaceName
                )
                createDeliveryRequest.client_comment = findViewById<AppCompatEditText>(R.id.etNote).text.toString()
                // Origin and destination are sent as "lat,lng" strings, e.g. "24.7,46.6". The
                // result arrives through the `directions` LiveData observed in `setObservers`.
                viewModel.setStateEvent(
                    OrderStateIntent.GetDirections(
                        (createDeliveryRequest.place_lat.toString() + "," + createDeliveryRequest.place_lng),
                        (createDeliveryRequest.delivery_point!!.lat.toString() + "," + createDeliveryRequest.delivery_point!!.lng.toString()),
                        this.getString(R.string.google_keys)
                    )
                )
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Loads the map style from the raw resource `silver`.
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this, R.raw.silver
            )
        )
        mMap.uiSettings.isAllGesturesEnabled = true
        mMap.uiSettings.isScrollGesturesEnabled = true
        mMap.uiSettings.isZoomGesturesEnabled = true
        mMap.setOnMapClickListener { }
        // Once the camera stops, resolve the address of the map centre; confirming is disabled meanwhile
        mMap.setOnCameraIdleListener {
            // Cancels the previous lookup so only the latest camera position is resolved.
            mLaunchJob?.cancel()
            mLaunchJob = CoroutineScope(Dispatchers.Main).launch {
                // The button stays disabled while the lookup runs, so confirming cannot use
                // coordinates from before the camera moved.
                findViewById<AppCompatButton>(R.id.btnConfirmLocation).isEnabled = false
                // The camera target is read on the main thread; only the address lookup runs on
                // `Dispatchers.IO`, and the result is applied back on `Main`.
                val targetLatitude = mMap.cameraPosition.target.latitude
                val targetLongitude = mMap.cameraPosition.target.longitude
                val result = async(Dispatchers.IO) {
                    CommonUtil.getCompleteAddressWithStreetNameArray(
                        this@SelectReceivingLocation,
                        targetLatitude, targetLongitude
                    ).fullPlaceName.toString()
                }
                val placeName = result.await()
                // Fields are written only after `await` returns, so a cancelled job leaves the
                // previous selection untouched.
                SelectedLatitude = targetLatitude
                SelectedLongitude = targetLongitude
                SelectedPlaceName = placeName
                findViewById<AppCompatButton>(R.id.btnConfirmLocation).isEnabled = true
            }
        }
        // Called after `mMap` is assigned, so the permission callback can move the camera.
        getCurrentLocationWithPermission()
    }

    /**
     * Callback from the base activity; when `fetch` is true the camera animates to the stored
     * location at zoom 14, and before the map is ready the call does nothing.
     */
    override fun onGettingLocationPermission(fetch: Boolean) {
        if (this::mMap.isInitialized) {
            if (fetch) {
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        mSharedPrefManager.location,
                        14.0f
                    )
                )
            }
        }
    }
}
