/*
 * Lets the user choose a place by panning a map, then hands that place back to the screen that
 * launched it as an activity result. The companion starter launches it for a result.
 * initializeComponents asks for the map asynchronously. onMapReady styles the map, records the
 * camera centre and its looked-up address every time the camera stops, and then calls
 * getCurrentLocationWithPermission. When onGettingLocationPermission reports true, the camera
 * moves to the saved location and the confirm button is made visible. Confirming returns the place
 * name, latitude and longitude.
 */
package com.belvotia.client.gps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.belvotia.client.R
import com.belvotia.client.app.Constant
import com.belvotia.client.base.ParentLocationMapActivity
import com.belvotia.client.utils.CommonUtil
import kotlinx.android.synthetic.main.pick_location_activity.*

class PickLocationActivity : ParentLocationMapActivity(), OnMapReadyCallback,
    ParentLocationMapActivity.OnGettingLocationPermission {
    // Value to close activity..
    private var SelectedLatitude: Double = 0.0
    // Together with SelectedLatitude, this holds the map centre as of the last time the camera
    // stopped. Both stay 0.0 until the camera first settles.
    private var SelectedLongitude: Double = 0.0

    /// Map View..
    private lateinit var mMap: GoogleMap

    // Stays empty until the first camera-idle lookup. The confirm button returns a result only
    // while this is non-empty.
    private var SelectedPlaceName: String = ""


    companion object {
        /**
         * The caller gets the pick in onActivityResult under
         * Constant.RequestCode.PICK_LOCATION_RESULT, with RESULT_OK and the extras place_name, lat
         * and lng.
         */
        fun startActivity(act: AppCompatActivity) {
            act.startActivityForResult(
                Intent(act, PickLocationActivity::class.java),
                Constant.RequestCode.PICK_LOCATION_RESULT
            )
        }
    }


    override fun getLayoutResource(): Int = R.layout.pick_location_activity
    override fun isEnableBack(): Boolean = true
    override fun getToolbar(): Toolbar = toolbarView

    override fun initializeComponents() {

        tv_title.text =getString(R.string.pick_location)


        /*** Make Mobile Cant Sleep ***/
        CommonUtil.lockDisplayEver(this)

        /*** Map Fragment ***/
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.clientMapCycle) as SupportMapFragment
        // onMapReady runs later, once the map is available. Until then mMap is uninitialized,
        // which is why the permission callback checks isInitialized.
        mapFragment.getMapAsync(this)

        setOnClicks()
    }

    private fun setOnClicks() {

        // Confirm Location..
        btnConfirmLocation.setOnClickListener {
            // If no name has been set yet, a failure toast is shown and the screen stays open.
            if (SelectedPlaceName.length > 0) {
                val data = Intent()
                data.putExtra("place_name", SelectedPlaceName)
                data.putExtra("lat", SelectedLatitude)
                data.putExtra("lng", SelectedLongitude)
                // The result is set before finish so that the caller receives it.
                setResult(Activity.RESULT_OK, data)
                finish()
            } else
                CommonUtil.makeFailToast(mContext, getString(R.string.no_location_picked))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this, R.raw.silver
            )
        )
        mMap!!.getUiSettings().setAllGesturesEnabled(true);
        mMap!!.getUiSettings().setScrollGesturesEnabled(true);
        mMap!!.getUiSettings().setZoomGesturesEnabled(true);
        // Taps do nothing, because the pick follows the camera centre rather than a tapped point.
        mMap!!.setOnMapClickListener { }
        // This runs whenever panning, zooming or an animated move stops, so the stored point and
        // name track whatever sits under the screen centre.
        mMap!!.setOnCameraIdleListener {

            SelectedLatitude = mMap!!.cameraPosition.target.latitude
            SelectedLongitude = mMap!!.cameraPosition.target.longitude


            // The address is resolved inside this callback on each stop, before the name is
            // replaced.
            var addresses = CommonUtil.getCompleteAddressWithStreetNameArray(
                this, SelectedLatitude, SelectedLongitude
            )

            SelectedPlaceName = addresses.fullPlaceName.toString()
        }




        // This is called only after mMap is assigned, so a permission result it triggers finds the
        // map ready.
        getCurrentLocationWithPermission()
    }

    override fun onGettingLocationPermission(fetch: Boolean) {

        // Results that arrive before onMapReady are dropped: the camera does not move and the
        // button is left unchanged.
        if (::mMap.isInitialized) {
            Log.v("AnimateMape", "1111111")
            // When fetch is false nothing changes, and the user can still pan by hand.
            if (fetch) {
                Log.v("AnimateMape", "Done")
                // The camera animates to zoom 14 on the location saved in shared preferences. When
                // the animation ends, the idle listener records that point and its address.
                mMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        mSharedPrefManager!!.location,
                        14f
                    )
                )

               btnConfirmLocation!!.visibility= View.VISIBLE

            }
        }
    }

    // This instance is handed to the base activity as the receiver of permission results.
    override fun getMListener(): ParentLocationMapActivity.OnGettingLocationPermission = this
}
