package com.belvotia.client.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

/**
 * Checks that GPS is on and, when it is off, sends the user to the system location settings.
 */
class GpsUtils(private val context: Context) {

    /**
     * Looked up once, when the helper is built.
     */
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Reports true at once when the GPS and network providers are both on, as the location screens
     * need both for a fix (true with one of them off would send them round again). Otherwise the
     * location settings open (for an activity, as request 102, which the location screens handle
     * in onActivityResult) and the listener is not called, so a screen that reruns its location
     * flow on false does not open the settings again in a loop.
     */
    fun turnGPSOn(onGpsListener: onGpsListener?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            onGpsListener?.gpsStatus(true)
            return
        }
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Only an activity can get a result back. From any other context, starting an activity
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (context is Activity) {
            context.startActivityForResult(intent, GPS_REQUEST)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }

    companion object {
        /**
         * The location screens match this code in onActivityResult, so it must change together
         * with them.
         */
        const val GPS_REQUEST = 102
    }
}
