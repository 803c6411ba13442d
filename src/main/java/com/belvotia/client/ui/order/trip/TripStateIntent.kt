/*
 * Defines a closed set of trip-related requests, each a data class holding only the arguments its
 * handler needs, so a when over the sealed type can cover every case without an else branch. Every
 * subclass except GetCarPackages and GetDirections carries an auth string.
 */
package com.belvotia.client.ui.order.trip

import com.belvotia.client.models.orders.requests.AddSavedPlaceRequest
import com.belvotia.client.models.orders.requests.CreateTripRequest

sealed class TripStateIntent {
    /**
     * type defaults to null, so callers may leave it out.
     */
    data class GetSavedLocations(val auth: String, val type: String? = null) : TripStateIntent()

    data class AddSavedLocation(
        val auth: String,
        val addSavedPlaceRequest: AddSavedPlaceRequest
    ) : TripStateIntent()

    /**
     * The distance and time bounds are held as strings, not numbers.
     */
    data class GetCarPackages(
        val minDistance: String,
        val maxDistance: String,
        val minTime: String,
        val maxTime: String
    ) : TripStateIntent()

    data class CreateTrip(val auth: String, val createTripRequest: CreateTripRequest) :
        TripStateIntent()

    data class GetCancelReasons(val auth: String) : TripStateIntent()

    data class CancelTrip(
        val tripId: Int,
        val auth: String,
        val cancelReasonId: Int
    ) : TripStateIntent()
    data class GetTrips(val auth: String) : TripStateIntent()
    data class GetTrip(val tripId: Int, val auth: String) : TripStateIntent()
    /**
     * rate is a string rather than a number.
     */
    data class RateTrip(
        val auth: String,
        val tripId: Int,
        val rate: String,
        val review: String
    ) : TripStateIntent()

    data class GetDirections(val origin: String, val destination: String, val key: String) :
        TripStateIntent()

    data class CheckCoupon(val auth: String, val code: String) : TripStateIntent()
}
