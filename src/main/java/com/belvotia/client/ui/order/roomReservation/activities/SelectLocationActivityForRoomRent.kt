/*
 * Lets the user pick a pickup point for a trip to an already chosen rental room, then sends the
 * room rent request with that trip attached. The start point comes from three sources: a map
 * camera the user pans, with optional place search; the saved-locations list; or the saved
 * addresses screen. Each source writes the shared SelectedLatitude, SelectedLongitude and
 * SelectedPlaceName fields. Confirming opens a date sheet, and a confirmed date fills the request
 * and asks for directions. Once a route arrives, the directions observer sends the rent request.
 * On success a finish sheet is shown, and its home action opens the order details.
 */
package com.belvotia.client.ui.order.roomReservation.activities

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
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
import com.belvotia.client.base.ParentLocationMapActivity.OnGettingLocationPermission
import com.belvotia.client.listners.OnConfirmRequestCarRoomRentClickedListener
import com.belvotia.client.listners.OnGotoHomeClicked
import com.belvotia.client.models.orders.requests.RoomRentRequest
import com.belvotia.client.models.orders.responses.RoomReserveResponse
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import com.belvotia.client.models.others.LatLngPostOrder
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity
import com.belvotia.client.ui.order.sheets.ConfrimDateForRequestCarSheet
import com.belvotia.client.ui.order.sheets.FinishCallingTripSheet
import com.belvotia.client.ui.order.trip.SavedAddressesActivity
import com.belvotia.client.ui.order.trip.SavedLocationsAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_select_location_for_room_rent.*

@AndroidEntryPoint
class SelectLocationActivityForRoomRent : Hilt_SelectLocationActivityForRoomRent(), OnMapReadyCallback,
    OnGettingLocationPermission, OnConfirmRequestCarRoomRentClickedListener, OnGotoHomeClicked,
    SavedLocationsAdapter.SavedLocationListener {

    // Read lazily from the "room_rent_request" extra that startActivity puts in. A missing extra
    // makes the cast to a non-null type throw on first use. The one instance is mutated by
    // onConfirmDate and the directions observer and then sent, so its values carry over between
    // retries.
    private val roomRentRequest: RoomRentRequest by lazy {
        intent?.extras?.getSerializable("room_rent_request") as RoomRentRequest
    }

    private lateinit var mMap: GoogleMap
    // Stays 0.0 until the camera goes idle, a saved location is clicked or a result comes back
    // from the saved addresses screen. onConfirmDate reads whatever these three fields hold at
    // that moment.
    private var SelectedLatitude: Double = 0.0
    private var SelectedLongitude: Double = 0.0
    private var SelectedPlaceName: String = ""
    private lateinit var linearLayoutManager: LinearLayoutManager
    private val viewModel: ClientOrderViewModel by viewModels()
    // 0 means the saved-locations list is shown and 1 means pick-on-map mode. onBackPressed uses
    // it to step back to the list instead of leaving.
    private var currentStep: Int = 0
    // Set only from a successful rent response, before the finish sheet appears, so
    // onGoingToHomeClicked opens the right order.
    private var mOrderId: Int = 0

    companion object {
        fun startActivity(act: AppCompatActivity,roomRentRequest: RoomRentRequest){
            // Puts the request under the same key that the lazy roomRentRequest property reads.
            act.startActivity(Intent(act, SelectLocationActivityForRoomRent::class.java).putExtra("room_rent_request",roomRentRequest))
        }
        // Request code used when picking a start point from the saved addresses screen
        const val CODE_POINT_START = 1111
    }

    override fun getMListener(): OnGettingLocationPermission {
        return this
    }

    override fun getToolbar(): Toolbar {
        return toolbarView
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_select_location_for_room_rent
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    override fun initializeComponents() {
        // Places must be initialized before setUpAutoCompletePlacesSearch configures the
        // autocomplete fragment.
        Places.initialize(mContext, getString(R.string.google_keys))
        tv_title.text = getString(R.string.start_point_label)
        setUpAutoCompletePlacesSearch()
        // The destination is fixed to the room's location. Its click listener only shows a toast.
        tvEndDestinationRoomRent.text = roomRentRequest.room_location
        // The start label first shows the stored device location turned into an address. Later
        // picks replace it.
        tvStartDestinationRoomRent.text =
            CommonUtil.getCompleteAddressWithStreetNameArray(
                mContext,
                mSharedPrefManager.location.latitude,
                mSharedPrefManager.location.longitude
            ).fullPlaceName
        CommonUtil.lockDisplayEver(this)
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.clientMapCycle) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        setOnClicks()
        setUpSavedLocationsRecycler()
        setObservers()

    }


    // The search result only moves the camera. The idle listener in onMapReady then takes the new
    // centre as the selected point.
    private fun setUpAutoCompletePlacesSearch() {
        var autocompleteFragment: AutocompleteSupportFragment? = null
        autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.autocomplete_fragment_room) as AutocompleteSupportFragment?
        autocompleteFragment!!.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS
            )
        )
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.latLng, 14.0f))
            }

            override fun onError(status: Status) {

            }
        })
    }

    private fun setUpSavedLocationsRecycler() {
        // Only the layout manager is set here. The adapter is attached each time saved locations
        // load, in onGetSavedLocations.
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvSavedPlaces.layoutManager = linearLayoutManager
    }

    private fun setOnClicks() {
        // Both this label and the start label switch to pick-on-map mode: they hide the list, show
        // the pin and search card, and set currentStep to 1.
        tvSelectDestinationFromMap.setOnClickListener {
            layoutSavedLocations.visibility = View.GONE
            EnterLocationLayout.visibility = View.VISIBLE
            chooseIconRoomRent.visibility = View.VISIBLE
            cardSearch.visibility = View.VISIBLE
            currentStep = 1
        }
        tvSavedPlacesRomRent.setOnClickListener {
            // The picked address comes back through onActivityResult.
            SavedAddressesActivity.startActivity(this, CODE_POINT_START)
        }
        tvEndDestinationRoomRent.setOnClickListener {
            CommonUtil.makeShortFailToast(mContext,getString(R.string.cant_change_room_location))
        }
        tvStartDestinationRoomRent.setOnClickListener {
            layoutSavedLocations.visibility = View.GONE
            EnterLocationLayout.visibility = View.VISIBLE
            chooseIconRoomRent.visibility = View.VISIBLE
            cardSearch.visibility = View.VISIBLE
            currentStep = 1
        }
        btnConfirmLocationForRoomRent.setOnClickListener {
            // Passes the room's entry_date to the sheet, with this activity as its listener. The
            // chosen date and time return through onConfirmDate.
            ConfrimDateForRequestCarSheet(mContext,this,roomRentRequest.entry_date).show()

        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this,
                R.raw.silver
            )
        )
        mMap.uiSettings.setAllGesturesEnabled(true)
        mMap.uiSettings.isScrollGesturesEnabled = true
        mMap.uiSettings.isZoomGesturesEnabled = true
        mMap.setOnMapClickListener { }
        // Each time the camera stops, the target at the map centre becomes the selected point, and
        // its address is looked up and shown. Programmatic animateCamera calls end here too, so
        // they also overwrite the three Selected fields.
        mMap.setOnCameraIdleListener {
            SelectedLatitude = mMap.cameraPosition.target.latitude
            SelectedLongitude = mMap.cameraPosition.target.longitude
            SelectedPlaceName = CommonUtil.getCompleteAddressWithStreetNameArray(
                this,
                SelectedLatitude,
                SelectedLongitude
            ).fullPlaceName.toString()
            tvSelectedLocationTitle.text = SelectedPlaceName
        }

        getCurrentLocationWithPermission()

    }

    override fun onGettingLocationPermission(fetch: Boolean) {
        // The isInitialized check skips the camera move when the permission result arrives before
        // onMapReady has set mMap.
        if (this::mMap.isInitialized && fetch)
            mMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    mSharedPrefManager.location,
                    14.0f
                )
            )
    }

    // When statues is true, the trip fields and start location are written onto the shared
    // request, and then directions are requested. The rent request is only sent later, from the
    // directions observer. When statues is false, the screen returns to the saved-locations list.
    override fun onConfirmDate(statues: Boolean, date: String, time: String) {

        if(statues){
            roomRentRequest.is_hotel_trip = 1
            roomRentRequest.hotel_trip_date = date
            roomRentRequest.hotel_trip_time = time
            roomRentRequest.start_location =  RoomReserveResponse.StartLocation(SelectedLatitude , SelectedLongitude,SelectedPlaceName)

            // The coordinates are formatted as "lat,lng". For example, 30.05 and 31.24 give
            // "30.05,31.24". The end point is the room's own coordinates.
            val originLocation = "$SelectedLatitude,$SelectedLongitude"
            val endLocation = "${roomRentRequest.room_lat},${roomRentRequest.room_lng}"
            viewModel.setStateEvent(
                OrderStateIntent.GetDirections(
                    originLocation,
                    endLocation,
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
        // mOrderId is the id stored by onFinishRoomRent. finishAffinity then closes this activity
        // and the ones below it in the task.
        RoomsDetailsRentActivity.startActivity(mContext as AppCompatActivity,mOrderId)
        finishAffinity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned intent that carries data updates the selection. A missing "lat" or "lng"
        // extra becomes 0.0. Only the label is updated here, not the map camera.
        if (data != null) {
            SelectedLatitude = data.getDoubleExtra("lat", 0.0)
            SelectedLongitude =
                data.getDoubleExtra("lng", 0.0)
            SelectedPlaceName = data.getStringExtra("nam") ?: ""
            tvStartDestinationRoomRent.text = SelectedPlaceName
        }
    }

    override fun onSavedLocationClicked(locationModel: SavedLocationsResponse.SavedLocationModel) {
        SelectedLatitude = (locationModel.lat)
        SelectedLongitude = (locationModel.lng)
        SelectedPlaceName = (locationModel.location)
        tvStartDestinationRoomRent.text = SelectedPlaceName
        layoutSavedLocations.visibility = View.GONE
        EnterLocationLayout.visibility = View.VISIBLE
        chooseIconRoomRent.visibility = View.VISIBLE
        // Moving the camera here also fires the idle listener when the move ends, which re-derives
        // the Selected fields from the camera target.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(SelectedLatitude, SelectedLongitude), 14.0f))
        // Picking a saved location goes straight to the date sheet, without a separate confirm
        // tap.
        ConfrimDateForRequestCarSheet(mContext,this,roomRentRequest.entry_date).show()
    }

    private fun setObservers() {
        // Every state except Loading hides the progress overlay. Success rebuilds the
        // saved-locations list.
        viewModel.savedLocations.observe(this, { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGetSavedLocations(response.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        message = response.body.message,
                        code = response.code
                    )
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, t = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, error = response.error)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
            }
        })
        viewModel.directions.observe(this, { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    val routes: ArrayList<LatLngPostOrder> = ArrayList()
                    if(!response.body.routes.isNullOrEmpty()) {
                        // Only the first route is used. Its overview polyline is decoded into
                        // points and stored as the expected route.
                        val decode = CommonUtil.decodePoly(response.body.routes[0].overview_polyline.points)
                        decode.forEach {
                            routes.add(LatLngPostOrder(it.latitude, it.longitude))
                        }
                        roomRentRequest.expected_route = (routes)
                        val legs = response.body.routes[0].legs
                        // The minimum comes from the first leg and the maximum from the last leg,
                        // sent as strings. With legs of 1200 and 3400 metres, the minimum is
                        // "1200" and the maximum is "3400". With a single leg, both are the same
                        // value.
                        roomRentRequest.min_expected_distance = (legs[0].distance.value.toString())
                        roomRentRequest.max_expected_distance = (legs[legs.size - 1].distance.value.toString())
                        roomRentRequest.min_expected_time = (legs[0].duration.value.toString())
                        roomRentRequest.max_expected_time = (legs[legs.size - 1].duration.value.toString())
                        // The rent request is sent only after directions succeed with at least one
                        // route. With no routes nothing is sent and a message is shown instead.
                        viewModel.setStateEvent(OrderStateIntent.FinishRoomRent(mSharedPrefManager.authToken!!,roomRentRequest))
                    } else {
                        CommonUtil.makeShortFailToast(mContext, getString(R.string.no_route_found))
                    }

                }
                is NetworkResponse.ApiError -> {
                    // Direction errors do not touch the progress overlay and do not reopen the
                    // date sheet.
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        message = response.body.toString(),
                        code = response.code
                    )
                }
                is NetworkResponse.NetworkError -> {
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        t = response.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    CommonUtil.handleAllKindOfExceptions(this, error = response.error)
                }
                is NetworkResponse.Loading -> {
                }
            }
        })

        // Loading shows the overlay, and every other state hides it.
        viewModel.finishRoomRent.observe(this){ response ->
           when(response) {
               is NetworkResponse.Success -> {
                   showAndHideProgress(false)
                   onFinishRoomRent(response.body)
               }
               is NetworkResponse.ApiError -> {
                   showAndHideProgress(false)
                   CommonUtil.handleAllKindOfExceptions(
                       mContext,
                       message = response.body.message,
                       code = response.code
                   )
                   // Each failure reopens the date sheet. Confirming again reruns directions and
                   // then the rent request, using the same mutated roomRentRequest.
                   ConfrimDateForRequestCarSheet(mContext,this,roomRentRequest.entry_date).show()
               }
               is NetworkResponse.NetworkError -> {
                   showAndHideProgress(false)
                   CommonUtil.handleAllKindOfExceptions(mContext, t = response.error)
                   ConfrimDateForRequestCarSheet(mContext,this,roomRentRequest.entry_date).show()
               }
               is NetworkResponse.UnknownError -> {
                   showAndHideProgress(false)
                   CommonUtil.handleAllKindOfExceptions(mContext, error = response.error)
                   ConfrimDateForRequestCarSheet(mContext,this,roomRentRequest.entry_date).show()
               }
               is NetworkResponse.Loading -> {
                   showAndHideProgress(true)
               }
           }
        }
    }

    override fun onBackPressed() {
        // In pick-on-map mode, back returns to the saved-locations list instead of closing the
        // activity.
        if(currentStep ==1){
            currentStep = 0
            EnterLocationLayout.visibility = View.GONE
            chooseIconRoomRent.visibility = View.GONE
            cardSearch.visibility = View.GONE
            layoutSavedLocations.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    private fun onFinishRoomRent(roomReserveResponse: RoomReserveResponse?) {
        if (roomReserveResponse != null) {
            // A null response, or any status other than "success", leaves mOrderId at its old
            // value and shows nothing.
            if (roomReserveResponse.status.equals("success")) {
                mOrderId = roomReserveResponse.data.id!!
                // The finish sheet gets this activity as its listener. Its home action leads to
                // onGoingToHomeClicked.
                FinishCallingTripSheet(mContext,this).show()
            }
        }
    }

    // true shows the loading container and false hides it.
    private fun showAndHideProgress(b: Boolean) {
        if(b)
            loadingContainerRoomLocation.visibility = View.VISIBLE
            else{
            loadingContainerRoomLocation.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the saved addresses screen, so the list is
        // refetched each time.
        viewModel.setStateEvent(OrderStateIntent.GetSavedLocations(mSharedPrefManager.authToken.toString()))
    }

    private fun onGetSavedLocations(data: java.util.ArrayList<SavedLocationsResponse.SavedLocationModel>) {
        // A new adapter is built for each response, with this activity as the click listener that
        // feeds onSavedLocationClicked.
        rvSavedPlaces.adapter = SavedLocationsAdapter(mContext,data,this)
    }

}
