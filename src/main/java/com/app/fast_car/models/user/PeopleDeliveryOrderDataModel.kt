/*
 * Holds one ride order's state as nullable values: identifier, step number, start and end
 * coordinates and names, driver name and car type.
 */
package com.app.fast_car.models.user

import com.google.android.gms.maps.model.LatLng

/**
 * Every field defaults to null, so an empty instance can be built and filled later with copy.
 */
data class PeopleDeliveryOrderDataModel(
    val id: String? = null,
    val currentStep: Int? = null,

    val startLocation: LatLng? = null,
    val endLocation: LatLng? = null,

    val startPlaceName: String? = null,
    val startStreetName: String? = null,
    val endPlaceName: String? = null,
    val endStreetName: String? = null,

    val driverName: String? = null,

    val selectedCarType: String? = null
)
