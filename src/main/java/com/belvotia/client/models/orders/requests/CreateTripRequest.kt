/*
 * Holds the data for creating a trip: start and end points, several string fields, and an ordered
 * list of route coordinates; every field has a default, so an empty instance can be built, and
 * nested types are Serializable too.
 */
package com.belvotia.client.models.orders.requests

import java.io.Serializable
import java.util.ArrayList

data class CreateTripRequest(
    val start_location: RequestedPointModel = RequestedPointModel(),
    val end_location: RequestedPointModel = RequestedPointModel(),
    val car_package_id: String = "",
    val coupon_id: String = "",
    val payment_type: String = "",
    val min_expected_distance: String = "",
    val max_expected_distance: String = "",
    val min_expected_time: String = "",
    val max_expected_time: String = "",
    val expected_route: ArrayList<RequestedRouteModel> = arrayListOf()
) : Serializable {
    /**
     * A point with coordinates and a text location, defaulting to 0.0, 0.0 and empty text.
     */
    data class RequestedPointModel(val lat: Double = 0.0, val lng: Double = 0.0,val location: String = ""): Serializable

    /**
     * Route points use latitude/longitude names rather than lat/lng, and carry no text.
     */
    data class RequestedRouteModel(val latitude: Double = 0.0, val longitude: Double = 0.0): Serializable
}
