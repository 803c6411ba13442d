/*
 * Models the reply to a room reservation: the outer class holds one data object for the created
 * order, which can nest the hotel, the room and trip data with start, end and route coordinates.
 * Every nested field is nullable with a null default, so any subset of values can be supplied.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

/**
 * Unlike the nested fields, data is non-nullable and has no default, so it must always be given.
 */
data class RoomReserveResponse(
        val data: RoomReserveOrderDataAfterCreate
): BaseResponse() {

    data class RoomReserveOrderDataAfterCreate(
            val created_at: String? = null,
            val end_date: String? = null,
            val hotel: HotelsResponse.HotelModel? = null,
            val id: Int? = null,
            val note: String? = null,
            val payment_type: String? = null,
            val room: RoomsResponse.RoomModel? = null,
            val start_date: String? = null,
            val status: String? = null,
            val total_price: Float? = null,
            val trip_data: TripData? = null
    ) : Serializable
    /**
     * driver_data is typed Any? so it can hold a value of any shape; expected price, distances and
     * times are strings, while total_price is a Float.
     */
    data class TripData(
            val created_at: String? = null,
            val driver_data: Any? = null,
            val end_location: EndLocation? = null,
            val expected_order_price: String? = null,
            val expected_route: List<ExpectedRoute>? = null,
            val hotel_trip_date: String? = null,
            val hotel_trip_time: String? = null,
            val id: Int? = null,
            val max_expected_distance: String? = null,
            val max_expected_time: String? = null,
            val min_expected_distance: String? = null,
            val min_expected_time: String? = null,
            val start_location: StartLocation? = null,
            val total_price: Float?= null
    ) : Serializable
    data class EndLocation(
            val lat: Double? = null,
            val lng: Double? = null
    ): Serializable

    /**
     * Each entry is a single lat/lng point of expected_route.
     */
    data class ExpectedRoute(
            val lat: Double? = null,
            val lng: Double? = null
    ): Serializable

    /**
     * Only the start point carries a location text besides its coordinates.
     */
    data class StartLocation(
            val lat: Double? = null,
            val lng: Double? = null,
            val location: String? = null
    ): Serializable

}
