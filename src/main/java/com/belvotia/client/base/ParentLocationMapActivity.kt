/*
 * Base activity that applies the saved app language and sets up an optional toolbar. While it is
 * being created, it also tries to store the device location in SharedPrefManager before the
 * subclass builds its views. getCurrentLocation reads the last known location through
 * LocationTracker, falls back to a one-off MyLocation request with reverse geocoding, and reports
 * the outcome through the subclass's OnGettingLocationPermission listener. When GPS or network
 * location is off, it stores a fixed coordinate and asks GpsUtils to turn GPS on. The permission
 * result, the GPS status callback and the activity result each lead back into the same fetch.
 */
package com.belvotia.client.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.gms.maps.model.LatLng
import com.belvotia.client.R
import com.belvotia.client.gps.LocationTracker
import com.belvotia.client.gps.MyLocation
import com.belvotia.client.models.general.SelectedLocationData
import com.belvotia.client.preferences.SharedPrefManager
import com.belvotia.client.utils.CommonUtil
import com.belvotia.client.utils.GpsUtils
import com.belvotia.client.utils.PermissionUtils.GPS_PERMISSION
import com.belvotia.client.utils.PermissionUtils.isSdkNewerThan
import com.belvotia.client.utils.PermissionUtils.hasPermissions

import java.util.Locale

@Suppress("DEPRECATION")
abstract class ParentLocationMapActivity : AppCompatActivity(), GpsUtils.onGpsListener {

    /**
     * All three are set in onCreate; reading any of them before onCreate has run throws, because
     * they are lateinit.
     */
    lateinit var mContext: Context
    lateinit var activity: AppCompatActivity
    lateinit var mSharedPrefManager: SharedPrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this
        activity = this
        mSharedPrefManager = SharedPrefManager(mContext)

        // An empty stored language falls back to "ar", and the change happens before
        // setContentView, so the layout is inflated afterwards.
        if (mSharedPrefManager.appLanguage.isNotEmpty()) {
            CommonUtil.changeLanguage(mContext, mSharedPrefManager.appLanguage)
        } else {
            CommonUtil.changeLanguage(mContext, "ar")
        }
        setContentView(getLayoutResource())
        if (getToolbar() != null) {
            configureToolbar()
        }
        // The fetch starts before initializeComponents, and with a provider off it calls the
        // listener synchronously, so getMListener and its callback cannot rely on anything set up
        // in initializeComponents.
        getCurrentLocation(getMListener())
        initializeComponents()
    }

    private fun configureToolbar() {
        setSupportActionBar(getToolbar())
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The up arrow is always shown. When isEnableBack is false, no navigation listener is set,
        // so a tap arrives as android.R.id.home and onOptionsItemSelected finishes the activity.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        getToolbar()?.setTitleTextColor(Color.BLACK)
        if (isEnableBack()) {
            getToolbar()!!.setNavigationOnClickListener { onBackPressed() }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    protected abstract fun getLayoutResource(): Int
    protected abstract fun getToolbar(): Toolbar?
    protected abstract fun isEnableBack(): Boolean
    protected abstract fun initializeComponents()


    /**
     * Any touch while a view holds focus hides the soft keyboard first, and the event is then
     * dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (currentFocus != null) {
            val inputMethodManager =
                activity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                0
            )
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            window.statusBarColor = Color.WHITE
        }
    }

    /**
     * onStop and onResume both set the same enter_from_right and exit_out_left transition.
     */
    override fun onStop() {
        super.onStop()
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left)
    }

    private fun getCurrentLocation(mListener: OnGettingLocationPermission) {
        val locationTracker = LocationTracker(this)
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val statusOfGPS: Boolean
        val statusOfNetwork: Boolean

        statusOfGPS = manager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        statusOfNetwork = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Tracking starts only when both the GPS and the network provider are enabled; if either
        // one is off, the else branch runs.
        if (statusOfGPS && statusOfNetwork) {
            locationTracker.startLocationTracking()
            // The last known location is tried first. If it is null, a one-off MyLocation request
            // fills both the location and its geocoded name when it arrives, and is then reported.
            locationTracker.fusedLocationClient!!.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    mSharedPrefManager.location = locationTracker.handleLocationResult(location)
                    mListener.onGettingLocationPermission(true)
                } else {
                    val locationResult: MyLocation.LocationResult = object : MyLocation.LocationResult() {

                        override fun gotLocation(location: Location?) {
                            if (location != null) {
                                mSharedPrefManager.location =
                                    locationTracker.handleLocationResult(location)
                                mSharedPrefManager.locationName =
                                    getCompleteAddressWithStreetNameArray(
                                        mContext!!,
                                        mSharedPrefManager.location.latitude,
                                        mSharedPrefManager.location.longitude
                                    ).fullPlaceName.toString()
                            }
                            mListener.onGettingLocationPermission(true)
                        }
                    }
                    MyLocation().getLocation(this, locationResult)
                }

            }.addOnFailureListener {
                // If reading the last location fails, the fixed coordinate is stored and the
                // listener gets false, which is the only path that reports false.
                mSharedPrefManager.location = LatLng(24.774265, 46.738586)
                mListener.onGettingLocationPermission(false)
            }
            locationTracker.stopLocationTracking()
        } else {
            // With a provider off, the fixed coordinate is stored, GpsUtils is asked to enable
            // GPS, and the listener still gets true at once.
            mSharedPrefManager.location = LatLng(24.774265, 46.738586)
            GpsUtils(this)
                .turnGPSOn(this)
            mListener.onGettingLocationPermission(true)
        }
    }

    /**
     * On releases that isSdkNewerThan counts as newer than LOLLIPOP_MR1 and without location
     * permission, it asks to enable GPS and requests the permission with code 3001; otherwise it
     * fetches directly.
     */
    fun getCurrentLocationWithPermission() {
        if (isSdkNewerThan(Build.VERSION_CODES.LOLLIPOP_MR1)) {
            if (!hasPermissions(mContext, GPS_PERMISSION!!)) {
                GpsUtils(this).turnGPSOn(this)
                requestPermissions(GPS_PERMISSION!!, 3001)
            } else {
                getCurrentLocation(getMListener())
            }
        } else {
            getCurrentLocation(getMListener())
        }
    }

    //location request accepted
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A grant for 3001 re-enters getCurrentLocationWithPermission, which now finds the
            // permission and fetches; a denial ends here.
            3001 -> run {
                if (isSdkNewerThan(Build.VERSION_CODES.LOLLIPOP_MR1)) {
                    if (hasPermissions(mContext, GPS_PERMISSION!!)) {
                        getCurrentLocationWithPermission()
                    }
                }
                return
            }
        }
    }

    // GPS status callback
    override fun gpsStatus(isGPSEnable: Boolean) {
        // When GPS is disabled, the permission path runs; when it is enabled, the fetch runs
        // directly.
        if (!isGPSEnable) {
            getCurrentLocationWithPermission()
        } else {
            getCurrentLocation(getMListener())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to GpsUtils.GPS_REQUEST restarts the fetch; any other result
        // leaves the stored location as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == GpsUtils.GPS_REQUEST) {
                getCurrentLocationWithPermission()
            }
        }
    }

    /**
     * True is also sent when gotLocation receives null and when the fixed coordinate was stored,
     * so true does not mean a real device fix was saved.
     */
    interface OnGettingLocationPermission {
        fun onGettingLocationPermission(fetch: Boolean)
    }

    protected abstract fun getMListener(): OnGettingLocationPermission

    fun getCompleteAddressWithStreetNameArray(
        mContext: Context,
        latitude: Double,
        longitude: Double
    ): SelectedLocationData {
        var data = SelectedLocationData(0.0, 0.0, "", "")
        val geocoder = Geocoder(mContext, Locale.getDefault())
        try {
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null) {
                var area = ""
                val returnedAddress: Address? = addresses[0]
                val strReturnedAddress = StringBuilder()
                val maxIndex: Int = returnedAddress!!.maxAddressLineIndex
                for (i in 0..maxIndex.toInt()) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                    area = returnedAddress.getAddressLine(2) + ""
                }
                val streetAddress: String = strReturnedAddress.toString()
                val zoneName = streetAddress.substringBefore(",")
                data = SelectedLocationData(latitude, longitude, zoneName, streetAddress)
                return data
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return data
        }
        return data
    }
}
