/*
 * Callback through which LocationActivity reports the outcome of a location lookup.
 */
package com.belvotia.client.base

import com.google.android.gms.maps.model.LatLng

interface OnGettingLocationResult {
    fun onGettingLocationResult(isGps: Boolean,location: LatLng?,isPermission : Boolean?)
}
