/*
 * Base screen that applies the saved app language, inflates the subclass layout, sets up an
 * optional toolbar and runs a location flow whose outcome goes to the subclass's mListener. The
 * flow starts in getCurrentLocationWithPermission. That method fetches the location at once, asks
 * for permission, shows LocationPermissionDialog or asks GpsUtils to turn GPS on. The answers come
 * back through onRequestPermissionsResult, onActivityResult, gpsStatus and onItemClicked, and each
 * re-enters that method or getCurrentLocation. getCurrentLocation stores the found or default
 * position in mSharedPrefManager.location before it calls the listener. onResume restarts the flow
 * while the cached GPS check says GPS was off.
 */
package com.belvotia.client.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.maps.model.LatLng
import com.belvotia.client.R
import com.belvotia.client.gps.LocationTracker
import com.belvotia.client.gps.MyLocation
import com.belvotia.client.listners.OnItemClickedGeneric
import com.belvotia.client.preferences.SharedPrefManager
import com.belvotia.client.utils.CommonUtil
import com.belvotia.client.utils.GpsUtils
import com.belvotia.client.utils.PermissionUtils

/**
 * Subclasses supply the layout, toolbar, back behaviour and result listener. The permission dialog
 * calls back through OnItemClickedGeneric<String>, and GpsUtils calls back through onGpsListener.
 */
abstract class LocationActivity : AppCompatActivity() ,GpsUtils.onGpsListener,OnItemClickedGeneric<String>{


    /**
     * Assigned in onCreate before anything else touches it; because it is lateinit, reading it
     * earlier throws.
     */
    lateinit var mSharedPrefManager: SharedPrefManager
    /**
     * Gets (true, position, true) when a location is found, (true, null, true) when the fused
     * lookup fails, and (false, null, false) when a provider is off or the dialog is cancelled.
     */
    protected abstract val mListener: OnGettingLocationResult
    protected abstract val layoutResource: Int
    /**
     * When this is null, onCreate skips configureToolbar entirely.
     */
    protected abstract val toolbar: Toolbar?

    protected abstract fun initializeComponents()
    /**
     * Only controls the navigation click listener; the home-as-up arrow is enabled either way.
     */
    protected abstract fun isEnableBack(): Boolean
    private val locationManager: LocationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    /**
     * Read once on first access and then cached for the life of the activity, so onResume keeps
     * rerunning the location flow for a screen that first found GPS off; the permission and
     * settings results read the current setting instead.
     */
    private val isGPSEnabled: Boolean by lazy { locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) }
    /**
     * Created on first use; getCurrentLocation starts it before the fused lookup and stops it once
     * a result, a null result or a failure arrives.
     */
    internal val locationTracker: LocationTracker by lazy { LocationTracker(this) }
    // A dialog restored with this screen is the one its taps dismiss.
    private val mPermissionDialog: LocationPermissionDialog by lazy {
        // The lookup tag must stay equal to the one passed to show below, or a restored dialog is
        // missed and a fresh instance is made in its place.
        supportFragmentManager.findFragmentByTag("tag") as? LocationPermissionDialog
            ?: LocationPermissionDialog()
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSharedPrefManager = SharedPrefManager(this)
        // A null or empty saved language falls back to "ar". The language is changed before
        // setContentView, so the layout is inflated after the change.
        if (mSharedPrefManager.appLanguage != null && mSharedPrefManager.appLanguage!!.isNotEmpty()) {
            CommonUtil.changeLanguage(
                this, mSharedPrefManager.appLanguage.toString()
            )
        } else {
            CommonUtil.changeLanguage(this, "ar")
        }
        setContentView(layoutResource)
        if (toolbar != null) configureToolbar()
        // Runs last, once the layout and toolbar exist, so subclasses can find their views here.
        initializeComponents()
    }

     /**
      * Only called when toolbar is non-null, which the !! below relies on.
      */
     private fun configureToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar?.setTitleTextColor( Color.BLACK)
        if (isEnableBack()) {
            toolbar!!.setNavigationOnClickListener { onBackPressed() }
        }
     }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home item finishes the screen and returns true to consume the tap; other items
            // get the default handling.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Gives dark status-bar icons on a white bar from API 23 on; on older versions it does
     * nothing.
     */
    fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            window.statusBarColor = Color.WHITE
        }
    }

    override fun onStop(){
        super.onStop()
        overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.exit_out_left
        )
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.exit_out_left
        )
        if(!isGPSEnabled){
            getCurrentLocationWithPermission("Resume")
        }
    }

    /**
     * Needs both the GPS and the network providers enabled. If either is off, it stores the
     * default position, asks GpsUtils to turn GPS on and reports (false, null, false) straight
     * away. With both on, the fused client's last location is used, and a null last location falls
     * back to MyLocation.
     */
    private fun getCurrentLocation(mListener: OnGettingLocationResult,fromWhere : String) {
        val isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && isNetwork) {
            locationTracker.startLocationTracking()
            // The success and failure listeners run later, so mListener is called after this
            // method has already returned.
            locationTracker.getFusedLocationClient().lastLocation.addOnSuccessListener { location ->
                Log.d("LocationResult","Inside Success Listener: >>> ")
                if (location != null) {
                    // Stored before the listener runs, so the listener gets the same value that
                    // handleLocationResult produced.
                    mSharedPrefManager.location = locationTracker.handleLocationResult(location)
                    locationTracker.stopLocationTracking()
                    mListener.onGettingLocationResult(true,mSharedPrefManager.location,true)
                }else {
                    Log.d("LocationResult","Inside Else In Result Listener: >>> ")
                    // No last known location: ask MyLocation for a fresh fix. Its result arrives
                    // later, updates preferences and is then reported to the listener.
                    val myLocation = MyLocation()
                    val locationResult: MyLocation.LocationResult = object : MyLocation.LocationResult() {
                        override fun gotLocation(location: Location?) {
                            // If MyLocation reports null, the listener is still told of success
                            // and gets whatever position preferences already hold.
                            if (location != null) mSharedPrefManager.location =
                                locationTracker.handleLocationResult(location)
                            mListener.onGettingLocationResult(true,mSharedPrefManager.location,true)
                        }
                    }
                    myLocation.getLocation(this, locationResult)
                    // Tracking stops right after the MyLocation request is made, without waiting
                    // for its answer.
                    locationTracker.stopLocationTracking()
                }
            }
                .addOnFailureListener{
                        Log.d("LocationResult","Inside Failure Listener: >>> ")
                        // Fall back to a fixed default location
                        locationTracker.stopLocationTracking()
                        // The default goes into preferences, but the listener itself receives
                        // null.
                        mSharedPrefManager.location =  LatLng(24.774265, 46.738586)
                        mListener.onGettingLocationResult(true,null,true)
                }
        } else {
            mSharedPrefManager.location =  LatLng(24.774265, 46.738586)
            // The listener is told at once and does not wait for the outcome of turnGPSOn.
            GpsUtils(this).turnGPSOn(this)
            mListener.onGettingLocationResult(false,null,false)
        }

    }

    /**
     * Entry point for subclasses and for the lifecycle and result callbacks; fromWhere is only
     * logged.
     */
    fun getCurrentLocationWithPermission(fromWhere: String){
        Log.d("LocationIssue","getCurrentLocationWithPermission: >>> $fromWhere")
        // When this check passes and the permission is missing on M or later, the rationale dialog
        // is shown if due; otherwise the permission is requested directly, unless it was refused
        // for good, as a request that the system refuses at once would resume this screen again.
        if (PermissionUtils.isSdkNewerThan(22)) {
            if (PermissionUtils.hasPermissions(this, PermissionUtils.GPS_PERMISSION)) {
                getCurrentLocation(mListener,"First Else In Location Permission")
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        // The isAdded guard stops a repeated call, such as another onResume, from
                        // showing the dialog twice.
                        if (!mPermissionDialog.isAdded)
                            mPermissionDialog.show(supportFragmentManager, "tag")
                    } else if (!PermissionUtils.neverAskAgainSelected(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // Request code 3001 is the only code that onRequestPermissionsResult acts
                        // on.
                        requestPermissions(
                            PermissionUtils.GPS_PERMISSION,
                            3001
                        )
                    }
                } else {
                    GpsUtils(this).turnGPSOn(this)
                    requestPermissions(
                        PermissionUtils.GPS_PERMISSION,
                        3001
                    )
                }
            }
        }else{
            // When the SDK check fails, the location is fetched with no permission check at all.
            getCurrentLocation(mListener,"Second Else In Location Permission")
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3001) {
            if (PermissionUtils.isSdkNewerThan(22)) {
                // Re-checks the held permissions instead of reading grantResults. On refusal, the
                // fine-location refusal is recorded through PermissionUtils.setShouldShowStatus.
                if (PermissionUtils.hasPermissions(this, PermissionUtils.GPS_PERMISSION)) {
                    // Reads the current GPS setting, so turnGPSOn is called only while GPS is off.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                        getCurrentLocation(mListener,"First In Request Permission")
                    else
                        GpsUtils(this).turnGPSOn(this)
                } else PermissionUtils.setShouldShowStatus(this, Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        if (!mPermissionDialog.isAdded)
                            mPermissionDialog.show(supportFragmentManager, "tag")
                    }
                }
            }
        }
    }

    /**
     * An off report restarts the permission flow. If GPS is still off, that flow can lead back to
     * another turnGPSOn request.
     */
    override fun gpsStatus(isGPSEnable: Boolean) {
        if (!isGPSEnable) {

            getCurrentLocationWithPermission("Gps Listener Result")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is acted on; any other result leaves the listener without a call from
        // here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The GPS settings result goes straight to fetching the location; 103 and 104 first
                // go back through the permission check.
                GpsUtils.GPS_REQUEST -> {
                    Log.d("LocationResult","onActivityResult GPS: >>> $isGPSEnabled")
                    getCurrentLocation(mListener,"Activity Result OK")
                }
                103, 104 ->
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                        getCurrentLocationWithPermission("Activity Result OK")
                    else
                        GpsUtils(this).turnGPSOn(this)
            }

        }
    }


    override fun onItemClicked(item: String) {
        // Dismisses first, so the dialog closes whichever button was tapped. "setting" hands off
        // to CommonUtil.getLocationSetting and leaves the listener uncalled.
        mPermissionDialog.dismiss()
        if (item == "cancel") {
            mListener.onGettingLocationResult(false,null,false)
        } else if (item == "setting") {
            CommonUtil.getLocationSetting(this)
        }
    }
}
