/*
 * Shows one trip's details on a map screen. It loads the trip by the id passed in the intent,
 * fills the text fields and draws the expected route with start and end markers. The first trip
 * request is sent from onMapReady, so the map exists before anything is drawn, and every later
 * reload arrives through the same getTrip observer. Cancelling takes two steps: the button fetches
 * reasons, a TripCancelSheet shows them, and confirming sends the cancel request. A socket opened
 * once a driver is known feeds driver positions into a moving marker, and "trip_changed" local
 * broadcasts trigger reloads while the screen is started.
 */
package com.belvotia.client.ui.order.trip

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
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.app.seeda.utils.markerAnimation.MarkerAnimation
import com.bumptech.glide.Glide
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
import com.google.android.gms.maps.model.PolylineOptions
import com.muverity.caber.ui.markerAnimation.LatLngInterpolator
import com.belvotia.client.R
import com.belvotia.client.listners.OnGettingResponseSocketIO
import com.belvotia.client.models.orders.responses.TripModel
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.socket.LocationUpdateModel
import com.belvotia.client.socket.LocationUpdateSocket
import com.belvotia.client.ui.chat.ChatOrderActivity
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.ui.order.trip.sheets.TripCancelSheet
import com.belvotia.client.ui.profile.ContactUsActivity
import com.belvotia.client.utils.CommonUtil

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TripDetailsActivity : Hilt_TripDetailsActivity(), OnMapReadyCallback, View.OnClickListener, TripCancelSheet.TripCancelListener, OnGettingResponseSocketIO<Any> {

    companion object {
        /**
         * Puts the id under "trip_id", the same key mTripId reads back, so callers only need the
         * activity and the trip number.
         */
        fun startActivity(act: AppCompatActivity, tripId: Int) {
            act.startActivity(Intent(act, TripDetailsActivity::class.java).putExtra("trip_id", tripId))
        }
    }

    /**
     * Set only in onMapReady. The first trip request is issued there, so drawing the route and
     * moving the driver marker find it assigned.
     */
    private lateinit var mMap: GoogleMap

    /**
     * Stays null until a successful load returns a driver. It is closed in onDestroy and may still
     * be null there if no driver was ever loaded.
     */
    private var mSocket: LocationUpdateSocket? = null

    override fun getLayoutResource(): Int {
        return R.layout.activity_trip_details
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbarView)
    }

    /**
     * Read lazily from the launching intent, falling back to 0 when the extra is absent. The same
     * id is used for the title, every request and the chat screen.
     */
    private val mTripId : Int by lazy { intent.getIntExtra("trip_id",0) }
    private val viewModel : TripViewModel by viewModels()

    private val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    private val intentFilter = IntentFilter("trip_changed")
    /**
     * Reloads the trip on each "trip_changed" broadcast. It receives only between onStart and
     * onStop, when it is registered, and the reply redraws the whole screen through the getTrip
     * observer.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("NOTIFY_TRIP_CHANGED", "Action: ${intent.action}")
            if (intent.action == "trip_changed") {
                viewModel.setStateEvent(TripStateIntent.GetTrip(mTripId,"${mSharedPrefManager.authToken}"))
            }
        }
    }

    override fun initializeComponents() {
        // Formats with Locale.ENGLISH so the number keeps ASCII digits on any device locale, for
        // example the order label followed by " #42".
        findViewById<AppCompatTextView>(R.id.tv_title).text = String.format(Locale.ENGLISH,"%s #%d",getString(R.string.order),mTripId)
        val mapFragment : SupportMapFragment = supportFragmentManager.findFragmentById(R.id.mapTripDetails) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Observers are attached here, before the first request in onMapReady, so the first
        // Loading and Success states are not missed.
        setupObservers()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.silver))
        mMap.uiSettings.setAllGesturesEnabled(true)
        mMap.uiSettings.isScrollGesturesEnabled = true
        mMap.uiSettings.isZoomGesturesEnabled = true

        // This is the first trip load. Sending it only after mMap is assigned keeps onGetTrip from
        // drawing on a map that is not ready.
        viewModel.setStateEvent(TripStateIntent.GetTrip(mTripId,"${mSharedPrefManager.authToken}"))
    }

    private fun setupObservers() {
        // Loading shows the full-screen loader and every other outcome hides it. The three error
        // kinds are all passed to CommonUtil with their code, message or throwable.
        viewModel.getTrip.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGetTrip(response.body.data)

                    // The socket is created once, on the first load with a driver; later reloads
                    // reuse it even if the trip's driver changes.
                    if (mSocket==null && response.body.data.driver!=null){
                        // The 0 fallback cannot be reached because driver was checked just above.
                        // Passing this as the listener routes positions to onGettingFromSocket.
                        mSocket = LocationUpdateSocket(this,response.body.data.driver?.id ?: 0,mSharedPrefManager.authToken ?: "")
                        mSocket!!.onConnectSocket()
                    }
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, body = response.body.message, code =  response.code)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, response.error)
                }
            }
        }
        // On success this opens the cancel sheet with the returned reasons and this as its
        // listener. Confirming in the sheet continues in onTripCancelConfirm.
        viewModel.cancelReasons.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    TripCancelSheet(mContext,response.body.data,this).show()
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, body = response.body.message, code =  response.code)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, response.error)
                }
            }
        }
        // After a successful cancel this opens MainActivity, and finishAffinity closes this
        // activity and those below it with the same affinity, so Back cannot return to the
        // cancelled trip.
        viewModel.cancelTrip.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    CommonUtil.makeSuccessToast(mContext, message = "${response.body.message}")
                    MainActivity.startActivity(this)
                    finishAffinity()
                }
                is NetworkResponse.Loading -> showAndHideProgress(true)
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, body = response.body.message, code =  response.code)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, response.error)
                }
            }
        }
    }

    private fun onGetTrip(trip: TripModel){

        // driver_finish, driver_cancel and client_cancel count as ended trips. For any other
        // status the cancel hint and button show only when allow_to_cancel is above 0, so 0 or a
        // negative value hides them.
        if (trip.order_status!="driver_finish" && trip.order_status!="driver_cancel" && trip.order_status!="client_cancel"){
            if (trip.allow_to_cancel<=0){
                findViewById<AppCompatTextView>(R.id.tvTripDetailsHint).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btnTripDetailsCancel).visibility = View.GONE
            }else{
                findViewById<AppCompatTextView>(R.id.tvTripDetailsHint).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.btnTripDetailsCancel).visibility = View.VISIBLE
                // The click listener is attached only when the button is visible. onClick sends it
                // to the cancel-reason request.
                findViewById<AppCompatButton>(R.id.btnTripDetailsCancel).setOnClickListener(this)
            }
        }else{
            findViewById<AppCompatTextView>(R.id.tvTripDetailsHint).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnTripDetailsCancel).visibility = View.GONE
        }

        // A finished trip the client has not rated makes the details view open CreateTripActivity
        // when tapped.
        if (trip.order_status=="driver_finish" && !trip.is_client_rate){
            findViewById<View>(R.id.viewTripDetails).setOnClickListener {
                CreateTripActivity.startActivity(this)
            }
        }

        findViewById<AppCompatButton>(R.id.btnTripDetailsConnect).setOnClickListener(this)
        // Converts the route points for drawing. An empty expected_route makes first() throw
        // inside drawPolyLineOnMap, which is caught there, so no markers or line appear.
        val latLnList = ArrayList<LatLng>()
        trip.expected_route.forEach { item ->
            latLnList.add(LatLng(item.lat,item.lng))
        }
        drawPolyLineOnMap(latLnList)
        findViewById<AppCompatTextView>(R.id.tvTripDetailsNumber).text = String.format(Locale.ENGLISH,"%s #%d",getString(R.string.order),mTripId)
        findViewById<AppCompatTextView>(R.id.tvTripDetailsDate).text = trip.created_at
        // Upper-cases with the device locale, unlike the number fields, which use Locale.ENGLISH.
        findViewById<AppCompatTextView>(R.id.tvTripDetailsPayment).text = trip.payment_type.uppercase(Locale.getDefault())
        findViewById<AppCompatTextView>(R.id.tvTripDetailsStart).text = trip.start_location.location
        findViewById<AppCompatTextView>(R.id.tvTripDetailsEnd).text = trip.end_location.location
        // Shows the range only when a package is present, for example min 12.0 and max 15.5 giving
        // "12.0:15.5" plus the currency string. Without a package the view keeps whatever text it
        // already had.
        if (trip.car_package!=null)
            findViewById<AppCompatTextView>(R.id.tvTripDetailsPrice).text = String.format(Locale.ENGLISH,"%.1f:%.1f %s",trip.car_package.min_price, trip.car_package.max_price,mContext.getString(
                R.string.sar))

        if (trip.driver!=null) {
            findViewById<ConstraintLayout>(R.id.layTripDetailsDriver).visibility = View.VISIBLE
            Glide.with(mContext).load(trip.driver.avatar).placeholder(R.drawable.ic_avatar).into(findViewById<AppCompatImageView>(R.id.ivTripDetailsDriverImage))
            findViewById<AppCompatTextView>(R.id.tvTripDetailsDriverName).text = trip.driver.fullName
            findViewById<AppCompatTextView>(R.id.tvTripDetailsDriverCar).text = String.format("%s %s", trip.driver.car_data.brand.name, trip.driver.car_data.car_model.name)
            findViewById<AppCompatTextView>(R.id.tvTripDetailsDriverRate).text = "${trip.driver.rate}"
            // Chat is offered only for trips that have not ended. INVISIBLE rather than GONE keeps
            // the icon's space in the driver row.
            if (trip.order_status!="driver_finish" && trip.order_status!="driver_cancel" && trip.order_status!="client_cancel") {
                findViewById<AppCompatImageView>(R.id.ivTripDetailsDriverChat).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.ivTripDetailsDriverChat).setOnClickListener {
                    ChatOrderActivity.start(this, mTripId, trip.driver.id, trip.driver.fullName)
                }
            }else{
                findViewById<AppCompatImageView>(R.id.ivTripDetailsDriverChat).visibility = View.INVISIBLE
            }
            // Dials the trip's customer_service_number, not a number taken from the driver object.
            findViewById<AppCompatImageView>(R.id.ivTripDetailsDriverCall).setOnClickListener { CommonUtil.call(this,"${trip.customer_service_number}") }
        }else{
            // With no driver, the whole driver block is removed from the layout.
            findViewById<ConstraintLayout>(R.id.layTripDetailsDriver).visibility = View.GONE
        }

    }

    //---------------------------- draw polyline code ----------------------------

    private fun drawPolyLineOnMap(latLngList : List<LatLng>){
        try {
            // setMarkers runs first because it clears the map. Adding the polyline before it would
            // erase the line straight away.
            setMarkers(latLngList.first(), latLngList.last())
            val polyOptions = PolylineOptions()
            polyOptions.color(ContextCompat.getColor(this, R.color.colorPrimary))
            polyOptions.width(10f)
            polyOptions.addAll(latLngList)

            mMap.addPolyline(polyOptions)
            val builder = LatLngBounds.Builder()
            for (latLng in latLngList) {
                builder.include(latLng)
            }
            val bounds = builder.build()
            // With more than two points, the camera fits the whole route with 100 px padding and
            // replaces the start-to-end framing from setMarkers. With one or two points only that
            // framing applies.
            if (latLngList.size>2) {
                val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    100
                )
                mMap.animateCamera(cu)
            }
        }catch (ex : Exception){
            // Failures, including an empty route, are only logged, so the rest of the trip details
            // still render.
            Log.d("OrderCreation" ,"drawPolyLineOnMap: >> " + ex.message)
        }
    }

    private fun setMarkers(latLng: LatLng,lastLatLng: LatLng) {
        // Clearing the map removes every marker and polyline, including the live driver marker,
        // so its state is reset and the next position adds it again.
        mMap.clear()
        // These still refer to the fields because the local vals below are declared later.
        // Resetting them makes the next socket position add a fresh driver marker.
        marker = null
        oldLatLng = null
        val stationsLatLngBounds = LatLngBounds.Builder()

        stationsLatLngBounds.include(latLng)
        // This local marker shadows the driver-marker field for the rest of the method and is not
        // stored.
        val marker = mMap.addMarker(
            MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.img_point))
        )
        marker?.tag = latLng

        stationsLatLngBounds.include(lastLatLng)
        val marker2 = mMap.addMarker(
            MarkerOptions().position(lastLatLng).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.location_map))
        )
        marker2?.tag = lastLatLng

        // Frames the start and end points with 80 px padding. drawPolyLineOnMap may replace this
        // framing afterwards.
        val cu = CameraUpdateFactory.newLatLngBounds(
            stationsLatLngBounds.build(),
            80
        )
        mMap.animateCamera(cu)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // The cancel button only asks for reasons. The cancel itself is sent later from
            // onTripCancelConfirm.
            R.id.btnTripDetailsCancel -> viewModel.setStateEvent(TripStateIntent.GetCancelReasons("${mSharedPrefManager.authToken}"))
            R.id.btnTripDetailsConnect -> ContactUsActivity.startActivity(this)
        }
    }

    override fun onTripCancelConfirm(reasonId: Int) {
        // reasonId is the reason chosen in TripCancelSheet, sent with the trip id and the auth
        // token.
        viewModel.setStateEvent(TripStateIntent.CancelTrip(mTripId,"${mSharedPrefManager.authToken}",reasonId))
    }

    private fun showAndHideProgress(state: Boolean){
        if (state)
            findViewById<RelativeLayout>(R.id.relTripDetailsLoader).visibility = View.VISIBLE
        else
            findViewById<RelativeLayout>(R.id.relTripDetailsLoader).visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps each register paired with one
        // unregister, so reloads happen only while the screen is visible.
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter)
    }
    override fun onStop() {
        super.onStop()
        localBroadcastManager.unregisterReceiver(broadcastReceiver)
    }

    /**
     * The live driver marker. It is null until the first position arrives, and setMarkers resets
     * it to null when the map is cleared.
     */
    private var marker: Marker? = null
    /**
     * The last position drawn. It is compared with each new one to skip repeats.
     */
    private var oldLatLng: LatLng? = null
    private var newLatLng: LatLng? = LatLng(0.0,0.0)
    /**
     * Ignores any payload that is not a LocationUpdateModel. Map work is launched on the main
     * dispatcher because map objects must be touched on the main thread, whatever thread delivers
     * the callback.
     */
    override fun onGettingFromSocket(data: Any?, status: String?, elseNothing: String?) {
        if (data!=null && data is LocationUpdateModel){
            Log.d("DriverObject", "onGettingSocketResult: >>> $data")
            newLatLng = LatLng(data.lat,data.lng)
            // LatLng compares by value, so receiving (24.7, 46.6) twice draws only the first.
            if (newLatLng!=oldLatLng){
                CoroutineScope(Dispatchers.Main).launch {
                    // The first position adds the marker and centres the camera at zoom 16. Later
                    // positions only animate the existing marker, leaving the camera where the
                    // user moved it.
                    if (marker == null) {
                        marker = mMap.addMarker(
                            MarkerOptions().position(newLatLng!!)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_map))
                        )
                        MarkerAnimation.animateMarkerToGB(marker!!, newLatLng!!, LatLngInterpolator.Spherical())

                        val cameraPosition = CameraPosition.Builder()
                            .target(LatLng(newLatLng!!.latitude, newLatLng!!.longitude)).zoom(16f).build()
                        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    } else {
                        MarkerAnimation.animateMarkerToGB(marker!!, newLatLng!!, LatLngInterpolator.Spherical())
                    }
                    // Recorded after drawing, so the next update is compared with the position
                    // actually shown.
                    oldLatLng = newLatLng
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call because no socket exists if the trip never had a driver.
        mSocket?.onDestroySocket()
    }
}
