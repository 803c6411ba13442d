package com.belvotia.client.gps

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * One-off location lookup through the platform LocationManager: the first GPS fix is passed to
 * result.gotLocation. Its callers ask only once both providers are on.
 */
class MyLocation {

    /**
     * Permission is not checked here; without it the request throws SecurityException. Only GPS is
     * asked, and the answer comes once, on the main looper.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context, result: LocationResult) {
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).requestSingleUpdate(
            LocationManager.GPS_PROVIDER, LocationListener { result.gotLocation(it) }, Looper.getMainLooper()
        )
    }

    abstract class LocationResult {
        abstract fun gotLocation(location: Location?)
    }
}
