package com.belvotia.client.gps

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * One-off location lookup through the platform LocationManager: the newer of the GPS and network
 * providers' last known locations when there is one, else the first update either provider
 * delivers, or null when none arrives within TIMEOUT_MS.
 */
class MyLocation {

    private var locationManager: LocationManager? = null
    private var locationResult: LocationResult? = null
    private var gpsEnabled = false
    private var networkEnabled = false
    private val handler = Handler(Looper.getMainLooper())

    private val timeout = Runnable { deliver(null) }

    private val gpsListener = object : LocationListener {
        override fun onLocationChanged(location: Location) = deliver(location)
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    private val networkListener = object : LocationListener {
        override fun onLocationChanged(location: Location) = deliver(location)
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * Returns false, and reports nothing, when neither provider is on or location permission is
     * missing; otherwise result.gotLocation is called exactly once.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context, result: LocationResult): Boolean {
        locationResult = result
        val manager = locationManager
            ?: (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).also { locationManager = it }

        gpsEnabled = try {
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
        networkEnabled = try {
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
        if (!gpsEnabled && !networkEnabled) return false

        val lastKnown = newestLastKnown()
        if (lastKnown != null) {
            deliver(lastKnown)
            return true
        }
        try {
            if (gpsEnabled) manager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 0, 0f, gpsListener, Looper.getMainLooper()
            )
            if (networkEnabled) manager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 0, 0f, networkListener, Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
            stopUpdates()
            return false
        }
        handler.postDelayed(timeout, TIMEOUT_MS)
        return true
    }

    private fun deliver(location: Location?) {
        handler.removeCallbacks(timeout)
        stopUpdates()
        val result = locationResult ?: return
        locationResult = null
        result.gotLocation(location)
    }

    @SuppressLint("MissingPermission")
    private fun newestLastKnown(): Location? {
        val manager = locationManager
        var gpsLocation: Location? = null
        var networkLocation: Location? = null
        try {
            if (gpsEnabled) gpsLocation = manager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (networkEnabled) networkLocation = manager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            // no permission: report no location
        }
        return when {
            gpsLocation != null && networkLocation != null ->
                if (gpsLocation.time >= networkLocation.time) gpsLocation else networkLocation
            else -> gpsLocation ?: networkLocation
        }
    }

    private fun stopUpdates() {
        locationManager?.removeUpdates(gpsListener)
        locationManager?.removeUpdates(networkListener)
    }

    abstract class LocationResult {
        abstract fun gotLocation(location: Location?)
    }

    companion object {
        private const val TIMEOUT_MS = 20000L
    }
}
