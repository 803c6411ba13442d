/*
 * Lets the user choose a start point for a bike rental whose receiving station is fixed, then
 * confirm a date and time, fetch a route and submit the rental. The start point lives in the
 * Selected fields. The map camera, a saved location, or a result from the saved-addresses screen
 * can write those fields. Confirming the date sheet calls onConfirmDate, which puts the date, time
 * and start point into bikeRentRequest and asks for directions. The directions observer then fills
 * in route and booking details and sends FinishBikeRent. A successful reply stores mOrderId and
 * shows a finish sheet, and that sheet's home action opens the order details.
 */
package com.belvotia.client.ui.order.scootersReservation

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.belvotia.client.listners.OnConfirmRequestCarRoomRentClickedListener
import com.belvotia.client.listners.OnGotoHomeClicked
import com.belvotia.client.models.orders.BikeRentData
import com.belvotia.client.models.orders.requests.BikeRentRequest
import com.belvotia.client.models.orders.responses.BikeReserveResponse
import com.belvotia.client.models.orders.responses.RoomReserveResponse
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import com.belvotia.client.models.others.LatLngPostOrder
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity
import com.belvotia.client.ui.order.sheets.ConfrimDateForRequestCarSheet
import com.belvotia.client.ui.order.sheets.FinishReserveScooterSheet
import com.belvotia.client.ui.order.trip.SavedAddressesActivity
import com.belvotia.client.ui.order.trip.SavedLocationsAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_select_location_for_room_rent.*

@AndroidEntryPoint
class SelectLocationActivityForBikeRent : Hilt_SelectLocationActivityForBikeRent(), OnMapReadyCallback,
    ParentLocationMapActivity.OnGettingLocationPermission,
    OnConfirmRequestCarRoomRentClickedListener, OnGotoHomeClicked,
    SavedLocationsAdapter.SavedLocationListener {

    companion object {
        /**
         * Request code passed to SavedAddressesActivity. onActivityResult does not compare against
         * it, so any returned Intent with data is read as a start point.
         */
        const val CODE_POINT_START = 1111

        fun startActivity(
            act: AppCompatActivity,
            bikeRentData: BikeRentData
        ) {
            // The extra key must match the one read by the lazy bikeRentData property, which casts
            // the value back to BikeRentData.
            act.startActivity(
                Intent(act, SelectLocationActivityForBikeRent::class.java)
                    .putExtra("room_rent_request", bikeRentData)
            )
        }
    }

    private lateinit var mMap: GoogleMap
    // The Selected fields hold the start point. Until the camera goes idle, a saved location is
    // clicked, or a result arrives, they keep 0.0, 0.0 and an empty name, and onConfirmDate would
    // send those.
    private var SelectedPlaceName: String = ""
    private var SelectedLatitude: Double = 0.0
    private var SelectedLongitude: Double = 0.0
    // Set from the finish-rent response in onFinishBikeRent and read by onGoingToHomeClicked to
    // open the details screen.
    private var mOrderId: Int = 0
    // 0 means the saved-locations list is showing, and 1 means map-picking mode. onBackPressed
    // uses it to decide whether back leaves the screen.
    private var currentStep: Int = 0
    private val viewModel by viewModels<ClientOrderViewModel>()
    private val bikeRentData by lazy {
        // The cast targets a non-null type, so a missing extra throws on first access, which
        // initializeComponents makes almost at once.
        intent?.extras?.getSerializable("room_rent_request") as BikeRentData
    }
    // One instance is filled in two stages: onConfirmDate sets the date, time and start location,
    // and the directions observer sets the route and booking fields. A second confirmation
    // overwrites the earlier values.
    private val bikeRentRequest = BikeRentRequest()
    // Returns this activity as the permission listener, so permission results arrive at
    // onGettingLocationPermission.
    override fun getMListener(): ParentLocationMapActivity.OnGettingLocationPermission {
        return this
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_select_location_for_room_rent
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    override fun getToolbar(): Toolbar? {
        return toolbarView
    }

    private lateinit var linearLayoutManager: LinearLayoutManager
    override fun initializeComponents() {
        // Places must be initialized before the autocomplete fragment is configured on the next
        // lines.
        Places.initialize(mContext, getString(R.string.google_keys))
        tv_title.text = getString(R.string.start_point_label)
        setUpAutoCompletePlacesSearch()
        // The end point is the fixed receiving station. Its click handler below only shows a toast
        // and never changes it.
        tvEndDestinationRoomRent.text = bikeRentData.receivingStationName
        // Only the label is filled here, from the stored device location. The Selected fields used
        // for the request stay unset until a later source writes them.
        tvStartDestinationRoomRent.text =
            CommonUtil.getCompleteAddressWithStreetNameArray(
                mContext,
                mSharedPrefManager.getLocation().latitude,
                mSharedPrefManager.getLocation().longitude
            ).fullPlaceName
        CommonUtil.lockDisplayEver(this)
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.clientMapCycle) as SupportMapFragment
        // mMap is assigned only in onMapReady. Code that touches mMap before then, such as a place
        // selection or a saved-location click, throws an uninitialized-property exception.
        mapFragment.getMapAsync(this)
        setOnClicks()
        setUpSavedLocationsRecycler()
        setObservers()
    }

    private fun setUpAutoCompletePlacesSearch() {
        val autocompleteFragment = supportFragmentManager.findFragmentById(
            R.id.autocomplete_fragment_room
        ) as AutocompleteSupportFragment
        // LAT_LNG must be among the requested fields because onPlaceSelected reads place.latLng.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.ID, Place.Field.NAME
                , Place.Field.LAT_LNG, Place.Field.ADDRESS
            )
        )
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // Selecting a place only moves the camera. The camera-idle listener then records
                // the new centre as the start point.
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        place.latLng,
                        14.0f
                    )
                )
            }

            override fun onError(status: Status) {
            }

        })
    }

    private fun setUpSavedLocationsRecycler() {
        // The adapter is attached later, in onGetSavedLocations, once the saved-locations request
        // succeeds.
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvSavedPlaces.layoutManager = linearLayoutManager
    }

    private fun setOnClicks() {
        // Enters picking mode (step 1) and shows the centre pin and search card. The start-label
        // click below does the same.
        tvSelectDestinationFromMap.setOnClickListener {
            layoutSavedLocations.visibility = View.GONE
            EnterLocationLayout.visibility = View.VISIBLE
            chooseIconRoomRent.visibility = View.VISIBLE
            cardSearch.visibility = View.VISIBLE
            currentStep = 1
        }
        tvSavedPlacesRomRent.setOnClickListener {
            // The chosen address comes back through onActivityResult.
            SavedAddressesActivity.startActivity(this, CODE_POINT_START)
        }
        tvEndDestinationRoomRent.setOnClickListener {
            CommonUtil.makeShortFailToast(
                mContext,
                getString(R.string.cant_change_station_location)
            )
        }
        tvStartDestinationRoomRent.setOnClickListener {
            layoutSavedLocations.visibility = View.GONE
            EnterLocationLayout.visibility = View.VISIBLE
            chooseIconRoomRent.visibility = View.VISIBLE
            cardSearch.visibility = View.VISIBLE
            currentStep = 1
        }
        // The sheet is seeded with the rental start date, and its answer arrives in onConfirmDate.
        btnConfirmLocationForRoomRent.setOnClickListener {
            ConfrimDateForRequestCarSheet(
                mContext,
                this,
                "${bikeRentData.startDate}"
            ).show()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.silver))
        mMap.uiSettings.setAllGesturesEnabled(true)
        mMap.uiSettings.isScrollGesturesEnabled = true
        mMap.uiSettings.isZoomGesturesEnabled = true
        mMap.setOnMapClickListener {
        }
        // Each time the camera stops, the map centre becomes the start point and is
        // reverse-geocoded into a name. This also runs after the animation in
        // onSavedLocationClicked, replacing that saved name with the geocoded address of the same
        // point.
        mMap.setOnCameraIdleListener {
            SelectedLatitude = mMap.cameraPosition.target.latitude
            SelectedLongitude = mMap.cameraPosition.target.longitude
            SelectedPlaceName =
                CommonUtil.getCompleteAddressWithStreetNameArray(
                    this,
                    SelectedLatitude,
                    SelectedLongitude
                ).fullPlaceName.toString()
            tvSelectedLocationTitle.text = SelectedPlaceName
        }
        // Its outcome is delivered to onGettingLocationPermission, which moves the camera only
        // once mMap exists.
        getCurrentLocationWithPermission()
    }

    override fun onGettingLocationPermission(fetch: Boolean) {
        // The guard skips the camera move if the map is not ready yet. A false fetch leaves the
        // camera where it is.
        if (::mMap.isInitialized) {
            if (fetch) {
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        mSharedPrefManager.getLocation(),
                        14.0f
                    )
                )
            }
        }
    }

    // A true status starts the submit chain. A false status drops back to the saved-locations
    // list, while currentStep keeps its value.
    override fun onConfirmDate(statues: Boolean, date: String, time: String) {
        if (statues) {
            bikeRentRequest.is_bike_trip = 1
            bikeRentRequest.bike_trip_date = date
            bikeRentRequest.bike_trip_time = "${time}"
            bikeRentRequest.start_location = (
                RoomReserveResponse.StartLocation(
                    SelectedLatitude,
                    SelectedLongitude,
                    SelectedPlaceName
                )
            )
            // Origin and destination are sent as "lat,lng" text, for example "30.05,31.23". The
            // rental itself is sent only from the directions observer.
            viewModel.setStateEvent(
                OrderStateIntent.GetDirections(
                    "$SelectedLatitude,$SelectedLongitude",
                    "${bikeRentData.receivingStationLat},${bikeRentData.receivingStationLng}",
                    getString(R.string.google_keys)
                )
            )
        } else {
            chooseIconRoomRent.visibility = View.GONE
            EnterLocationLayout.visibility = View.GONE
            layoutSavedLocations.visibility = View.VISIBLE
        }
    }

    override fun onGoingToHomeClicked() {
        // The details screen is started before finishAffinity, so it stays once this activity and
        // the ones beneath it in the task are closed.
        BikesRentDetailsActivity.startActivity(mContext as AppCompatActivity, mOrderId)
        finishAffinity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Missing extras fall back to 0.0 and an empty name. The camera is not moved, so the
            // map may still show a different point.
            SelectedLatitude = data.getDoubleExtra("lat", 0.0)
            SelectedLongitude = data.getDoubleExtra("lng", 0.0)
            SelectedPlaceName = data.getStringExtra("nam") ?: ""
            tvStartDestinationRoomRent.text = SelectedPlaceName
        }
    }

    override fun onSavedLocationClicked(locationModel: SavedLocationsResponse.SavedLocationModel) {
        // Each value is asserted non-null, so a saved location without lat, lng or name throws
        // here.
        SelectedLatitude = locationModel.lat!!
        SelectedLongitude = locationModel.lng!!
        SelectedPlaceName = locationModel.location!!
        tvStartDestinationRoomRent.text = SelectedPlaceName
        layoutSavedLocations.visibility = View.GONE
        EnterLocationLayout.visibility = View.VISIBLE
        chooseIconRoomRent.visibility = View.VISIBLE
        mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    SelectedLatitude,
                    SelectedLongitude
                ), 14f
            )
        )
        // Picking a saved location skips map adjustment and goes straight to date confirmation.
        ConfrimDateForRequestCarSheet(
            mContext,
            this,
            "${bikeRentData.startDate}"
        ).show()
    }

    private fun setObservers() {
        // Loading shows the overlay, and every other outcome hides it. Success rebuilds the list
        // adapter.
        viewModel.savedLocations.observe(this, Observer { res ->
            when (res) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGetSavedLocations(res.body.data)
                }

                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        null,
                        null,
                        res.body.message,
                        res.code
                    )
                }

                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }

                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        null,
                        res.error,
                        null,
                        null
                    )
                }

                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        res.error,
                        null,
                        null,
                        null
                    )
                }
            }
        })
        // This observer never toggles the progress overlay, and Loading is ignored.
        viewModel.directions.observe(this, Observer { res ->
            when (res) {
                is NetworkResponse.Success -> {
                    val decodedPoly = ArrayList<LatLngPostOrder>()
                    // The rent request is only completed and sent when a route was found
                    if (!res.body.routes.isNullOrEmpty()) {
                        // The encoded overview polyline is decoded into points and copied into
                        // LatLngPostOrder. map is used only for its side effect of adding to
                        // decodedPoly.
                        CommonUtil.decodePoly(res.body.routes[0].overview_polyline.points)
                            .map {
                                decodedPoly.add(
                                    LatLngPostOrder(
                                        it.latitude,
                                        it.longitude
                                    )
                                )
                            }
                        bikeRentRequest.expected_route = decodedPoly
                        val legs = res.body.routes[0].legs
                        // The minimum comes from the first leg and the maximum from the last. With
                        // a single leg of 4200 m both become "4200". Directions values are in
                        // metres and seconds.
                        bikeRentRequest.min_expected_distance = (
                            "${res.body
                                .routes[0].legs[0].distance.value
                            }"
                        )
                        bikeRentRequest.max_expected_distance = (
                            "${res.body
                                .routes[0].legs[legs.size - 1].distance.value
                            }"
                        )
                        bikeRentRequest.min_expected_time = (
                            "${
                                res.body
                                    .routes[0].legs[0].duration.value
                            }"
                        )
                        bikeRentRequest.max_expected_time = (
                            "${res.body
                                .routes[0].legs[legs.size - 1].duration.value
                            }"
                        )
                        // The string templates turn a null BikeRentData property into the text
                        // "null".
                        bikeRentRequest.bike_id = "${bikeRentData.bike_id}"
                        bikeRentRequest.start_station_id = "${bikeRentData.receivingStationID}"
                        bikeRentRequest.end_station_id = "${bikeRentData.deliveringStationID}"
                        bikeRentRequest.payment_type = "${bikeRentData.paymentType}"
                        bikeRentRequest.note = "${bikeRentData.note}"
                        bikeRentRequest.start_date = "${bikeRentData.startDate}"
                        bikeRentRequest.start_time = "${bikeRentData.startTime}"
                        bikeRentRequest.end_date = "${bikeRentData.endDate}"
                        bikeRentRequest.end_time = "${bikeRentData.endTime}"
                        // The rent request goes out only from here, after directions succeed with
                        // at least one route. If the route list is null or empty, nothing is sent
                        // and a message is shown instead. The auth token is asserted non-null, so
                        // a missing token throws here.
                        viewModel.setStateEvent(
                            OrderStateIntent.FinishBikeRent(
                                mSharedPrefManager
                                    .getAuthToken()!!, bikeRentRequest
                            )
                        )
                    } else {
                        CommonUtil.makeShortFailToast(mContext, getString(R.string.no_route_found))
                    }
                }

                is NetworkResponse.ApiError -> {
                    // Unlike the other observers, this passes the whole error body's toString
                    // rather than a message field.
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        null,
                        res.body.toString(),
                        res.code
                    )
                }

                is NetworkResponse.Loading -> {}

                is NetworkResponse.NetworkError -> {
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        res.error,
                        null,
                        null
                    )
                }

                is NetworkResponse.UnknownError -> {
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        res.error,
                        null,
                        null,
                        null
                    )
                }
            }
        })
        // Drives the finish sheet. Loading shows the overlay, and any other outcome hides it.
        viewModel.finishBikeRent.observe(this, Observer { result ->
            when (result) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onFinishBikeRent(result.body)
                }

                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        null,
                        null,
                        result.body.message,
                        result.code
                    )
                }

                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }

                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        null,
                        result.error,
                        null,
                        null
                    )
                }

                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        result.error,
                        null,
                        null,
                        null
                    )
                }
            }
        })
    }

    override fun onBackPressed() {
        when (currentStep) {
            1 -> {
                currentStep = 0
                // Back in picking mode returns to the saved-locations list instead of closing the
                // screen.
                EnterLocationLayout.visibility = View.GONE
                chooseIconRoomRent.visibility = View.GONE
                cardSearch.visibility = View.GONE
                layoutSavedLocations.visibility = View.VISIBLE
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    private fun onFinishBikeRent(finishBikesResponse: BikeReserveResponse?) {
        // Only an exact, case-sensitive "success" continues. Any other status, or a null response,
        // does nothing visible.
        if (finishBikesResponse != null && finishBikesResponse.status
                .equals("success", false)
        ) {
            // The id is asserted non-null and is kept for onGoingToHomeClicked.
            mOrderId = finishBikesResponse.data.id!!
            // This activity is passed as the OnGotoHomeClicked listener, so the sheet's action
            // lands in onGoingToHomeClicked.
            FinishReserveScooterSheet(
                mContext,
                this
            ).show()
        }
    }

    private fun showAndHideProgress(show: Boolean) {
        when (show) {
            true -> loadingContainerRoomLocation.visibility = View.VISIBLE
            else -> loadingContainerRoomLocation.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Saved locations are re-requested on every resume, including on return from
        // SavedAddressesActivity. A null token becomes the text "null" through the template.
        viewModel.setStateEvent(
            OrderStateIntent.GetSavedLocations(
                "${mSharedPrefManager.getAuthToken()}"
            )
        )
    }

    private fun onGetSavedLocations(savedPlaces: ArrayList<SavedLocationsResponse.SavedLocationModel>) {
        // A new adapter replaces the previous one on each successful load, with this activity
        // receiving the item clicks.
        rvSavedPlaces.adapter = SavedLocationsAdapter(mContext, savedPlaces, this)
    }
}
