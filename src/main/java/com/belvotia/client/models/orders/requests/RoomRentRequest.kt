/*
 * Holds one room rental request (room, payment, dates, optional hotel-trip route and expectations,
 * period totals, room coordinates) as a java.io.Serializable data class, so start_location and
 * expected_route must also be serializable to serialize it.
 */
package com.belvotia.client.models.orders.requests

import com.belvotia.client.models.orders.responses.RoomReserveResponse
import com.belvotia.client.models.others.LatLngPostOrder
import java.io.Serializable

/**
 * Every field has a default, so RoomRentRequest() yields "cash" payment, empty strings, zero
 * coordinates and an empty route.
 */
data class RoomRentRequest(
    val room_id: String = "",
    var payment_type: String = "cash",
    var note: String = "",
    val entry_date: String = "",
    val exist_date: String? = "",
    /**
     *1 if client have trip to hotel
     */



    var is_hotel_trip: Int?=0,


    var hotel_trip_date: String? = "",
    var hotel_trip_time: String? = "",
    var start_location: RoomReserveResponse.StartLocation? =null,

    var min_expected_distance: String? = "",
    var max_expected_distance: String?="",

    var min_expected_time: String? = "",
    var max_expected_time: String? = "",
    var expected_route: ArrayList<LatLngPostOrder>? = arrayListOf(),


    val period_days: String? = "",
    val period_total_salary: String? = "",

    val room_location: String? = "",
    val room_lat: Double? = 0.0,
    val room_lng: Double? = 0.0

) : Serializable
