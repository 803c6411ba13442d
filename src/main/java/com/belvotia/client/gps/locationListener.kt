/*
 * Callback contract for delivering a fused location result to a listener.
 */
package com.belvotia.client.gps

import com.google.android.gms.location.LocationResult

interface locationListener {
    fun locationResponse(locationResult: LocationResult)
}
