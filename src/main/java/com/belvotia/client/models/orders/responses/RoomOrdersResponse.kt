/*
 * Models one page of room orders as plain data classes: the outer response holds the order list
 * with link and meta pagination values and extends BaseResponse. Each order nests its hotel,
 * booked room, stay period and trip details. Almost every property is nullable with a null
 * default, so instances build from any subset of values and readers must handle absence. Every
 * nested class implements java.io.Serializable.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel
import com.belvotia.client.models.user.UserModel

import java.io.Serializable

/**
 * A null order list is distinct from an empty one.
 */
data class RoomOrdersResponse(
    val `data`: ArrayList<RoomOrder>? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
) : BaseResponse() {

    /**
     * allow_to_cancel is the only non-nullable property and defaults to 0. Dates, status and
     * payment type stay raw strings.
     */
    data class RoomOrder(
        val created_at: String? = null,
        val end_date: String? = null,
        val hotel: Hotel? = null,
        val id: Int? = null,
        val note: String? = null,
        val payment_type: String? = null,
        val period: Period? = null,
        val room: Room? = null,
        val start_date: String? = null,
        val status: String? = null,
        val status_trans: String? = null,
        val total_price: Float? = null,
        val trip_data: TripData? = null,
        val allow_to_cancel: Int = 0
    ): Serializable

    data class Hotel(
        val desc: String? = null,
        val id: Int? = null,
        val image: String? = null,
        val lat: Double? = null,
        val lng: Double? = null,
        val location: String? = null,
        val name: String? = null,
        val phone: String? = null,
        val phonecode: String? = null,
        val rate: Int? = null,
        val room_count: Int? = null
    ): Serializable

    data class Period(
        val diff_days: Int? = null,
        val period_diff: String? = null
    ): Serializable

    /**
     * rates is typed Any?, so readers must check its runtime type before use. hotel uses
     * HotelsResponse.HotelModel, not the Hotel class here.
     */
    data class Room(
        val desc: String? = null,
        val hotel: HotelsResponse.HotelModel? = null,
        val id: Int? = null,
        val image: String? = null,
        val name: String? = null,
        val price: Int? = null,
        val rates: Any? = null,
        val sliders: List<RoomsResponse.Slider>? = null
    ): Serializable

    /**
     * Locations and route points use RoomReserveResponse types. expected_order_price is a String
     * while total_price is a Float.
     */
    data class TripData(
        val created_at: String? = null,
        val driver_data: UserModel? = null,
        val end_location: RoomReserveResponse.EndLocation? = null,
        val expected_order_price: String? = null,
        val expected_route: List<RoomReserveResponse.ExpectedRoute>? = null,
        val hotel_trip_date: String? = null,
        val hotel_trip_time: String? = null,
        val id: Int? = null,
        val max_expected_distance: String? = null,
        val max_expected_time: String? = null,
        val min_expected_distance: String? = null,
        val min_expected_time: String? = null,
        val start_location: RoomReserveResponse.StartLocation? = null,
        val total_price: Float? = null
    ): Serializable
}
