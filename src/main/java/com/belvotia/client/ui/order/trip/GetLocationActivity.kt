/*
 * Lets the user pick a location by moving a map. When the camera settles, the map center is
 * reverse-geocoded through CommonUtil into a street name and a full place name; these are kept in
 * fields and shown in the text box. Choosing an autocomplete place only animates the camera, so
 * the fields are filled by the idle callback that follows and not from the Place itself.
 * Confirming returns lat, lng, loc and nam as extras with RESULT_OK, and the companion
 * startActivity launches the screen for a result with the caller's request code.
 */
package com.belvotia.client.ui.order.trip

import android.content.Intent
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
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.belvotia.client.R
import com.belvotia.client.base.ParentLocationMapActivity
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GetLocationActivity
    : Hilt_GetLocationActivity()
    ,ParentLocationMapActivity.OnGettingLocationPermission
    , OnMapReadyCallback {

    private lateinit var mMap: GoogleMap

    // These four fields are the values returned on confirm, and they keep their defaults of 0.0
    // and "" until the camera has gone idle at least once.
    private var mLat = 0.0
    private var mLng = 0.0
    private var mLoc = ""
    private var mNam = ""

    override fun getLayoutResource(): Int = R.layout.activity_get_location

    override fun isEnableBack(): Boolean = true

    override fun getToolbar(): Toolbar = findViewById(R.id.toolbarOrder)

    override fun getMListener(): ParentLocationMapActivity.OnGettingLocationPermission = this

    override fun initializeComponents() {
        // Places has to be initialized before the autocomplete fragment is set up, which is why
        // this call comes before setUpAutoCompletePlacesSearch.
        Places.initialize(mContext,getString(R.string.google_keys))
        CommonUtil.lockDisplayEver(this)

        setUpAutoCompletePlacesSearch()
        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.select_location)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapGetLocation) as SupportMapFragment
        // The map arrives asynchronously in onMapReady, so mMap stays uninitialized for the rest
        // of this method.
        mapFragment.getMapAsync(this)

        findViewById<AppCompatButton>(R.id.btnGetLocationConfirm).setOnClickListener {
            val intent = Intent()
            intent.putExtra("lat", mLat)
            intent.putExtra("lng", mLng)
            intent.putExtra("loc", mLoc)
            intent.putExtra("nam", mNam)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun setUpAutoCompletePlacesSearch() {
        val autocompleteFragment = supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment?
        autocompleteFragment!!.setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,Place.Field.ADDRESS))
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place : Place) {
                // This depends on onMapReady having already assigned the lateinit mMap. The camera
                // animation then fires the idle listener, and that listener updates the returned
                // fields.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.latLng,14f))
            }

            override fun onError(status : Status) {

            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this,R.raw.silver))
        mMap.uiSettings.isAllGesturesEnabled = true
        mMap.uiSettings.isScrollGesturesEnabled = true
        mMap.uiSettings.isZoomGesturesEnabled = true

        mMap.setOnMapClickListener { }

        // Reverse-geocode the map center whenever the camera stops moving
        mMap.setOnCameraIdleListener {
            // The camera target is the map center, so the chosen point is whatever lies under the
            // middle of the map.
            mLat = mMap.cameraPosition.target.latitude
            mLng = mMap.cameraPosition.target.longitude

            val header =
                CommonUtil.getCompleteAddressWithStreetNameArray(mContext,mLat,mLng)

            mNam = header.streetName.toString()
            mLoc = header.fullPlaceName.toString()

            findViewById<AppCompatEditText>(R.id.etGetLocationValue).setText(mLoc)
        }
        // The parent class handles the permission flow and reports back through
        // onGettingLocationPermission, so the map is ready before that callback can move it.
        getCurrentLocationWithPermission()
    }


    override fun onGettingLocationPermission(fetch: Boolean) {
        // Nothing happens if the map is not ready yet or if fetch is false. Otherwise the camera
        // moves to the stored location at zoom 14, the same zoom used for search results.
        if (this::mMap.isInitialized && fetch)
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mSharedPrefManager.location,14f))
    }


    override fun onBackPressed() {
        // Finishing without calling setResult gives the caller RESULT_CANCELED and no extras.
        finish()
    }

    companion object{
        fun startActivity(act : AppCompatActivity,requestCode : Int){
            // The chosen location comes back to the caller's onActivityResult under this
            // requestCode.
            act.startActivityForResult(Intent(act,GetLocationActivity::class.java),requestCode)
        }
    }
}
