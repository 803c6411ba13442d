/*
 * Carries one bike rental order as a Serializable value: bike and stations, payment, note, rental
 * dates and times, a trip flag, the start location, and expected distance, time and route ranges.
 */
package com.belvotia.client.models.orders.requests

import com.belvotia.client.models.orders.responses.RoomReserveResponse
import com.belvotia.client.models.others.LatLngPostOrder
import java.io.Serializable

/**
 * All parameters have defaults, so BikeRentRequest() yields an empty request; end_station_name
 * alone is a val, fixed at construction, and each call builds a fresh expected_route list.
 */
data class BikeRentRequest(var bike_id: String = "",
                           var start_station_id: String = "",
                           var end_station_id: String = "",
                           val end_station_name: String = "",
                           var payment_type: String = "",
                           var note: String? = "",

                           var start_date: String? = "",
                           var start_time: String? = "",
                           var end_date: String? = "",
                           var end_time: String? = "",
                           var is_bike_trip: Int? = 0,
                           var bike_trip_date: String? = "",
                           var bike_trip_time: String? = "",


                           var start_location: RoomReserveResponse.StartLocation? = null,
                           var min_expected_distance: String? = "",
                           var max_expected_distance: String? = "",
                           var min_expected_time: String? = "",
                           var max_expected_time: String? = "",
                           var expected_route: ArrayList<LatLngPostOrder>? = ArrayList()

) : Serializable
