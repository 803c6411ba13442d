/*
 * Holds one page of bike orders as data, with links and meta for paging, and extends BaseResponse.
 * Each BikesOrder nests its stations, rental period and trip data, which are declared here, while
 * the bike, driver and location types come from other response models. Every nested class
 * implements java.io.Serializable, and nearly every property is nullable with a null default, so
 * callers must null-check each field before use.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel
import com.belvotia.client.models.user.UserModel

import java.io.Serializable

/**
 * Every constructor parameter has a default, so an instance with all three fields null can be
 * built with no arguments.
 */
data class BikeOrdersResponse(
    val `data`: ArrayList<BikesOrder>? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
) : BaseResponse() {
    /**
     * allow_to_cancel is the only non-nullable property here and defaults to 0 when not supplied.
     * The date, time and price fields keep the string and float forms as received, with no parsing
     * in this class.
     */
    data class BikesOrder(
        val bike: BikesResponse.Bike? = null,
        val created_at: String? = null,
        val end_station: EndStation? = null,
        val id: Int? = null,
        val note: String? = null,
        val start_date: String? = null,
        val end_date: String? = null,
        val start_time: String? = null,
        val payment_type: String? = null,
        val start_station: StartStation? = null,
        val status: String? = null,
        val status_trans: String? = null,
        val total_price: Float? = null,
        val period: BikeRentPeriod? = null,
        val allow_to_cancel: Int = 0,
        val is_client_rate: Boolean? = null,
        val trip_data: TripData? = null
    ) : Serializable

    /**
     * Has the same fields as StartStation but is a separate type. The two are not interchangeable
     * where a specific one is expected.
     */
    data class EndStation(
        val desc: String? = null,
        val id: Int? = null,
        val image: String? = null,
        val lat: Double? = null,
        val lng: Double? = null,
        val name: String? = null,
        val phone: String? = null,
        val rate: Any? = null
    ) : Serializable

    /**
     * Field for field the same as EndStation. rate is typed Any? so any value shape can be held
     * there.
     */
    data class StartStation(
        val desc: String? = null,
        val id: Int? = null,
        val image: String? = null,
        val lat: Double? = null,
        val lng: Double? = null,
        val name: String? = null,
        val phone: String? = null,
        val rate: Any? = null
    ) : Serializable

    data class Image(
        val id: Int? = null,
        val url: String? = null
    ) : Serializable

    /**
     * Both singular and plural forms of the hour and minute differences are kept as separate
     * fields.
     */
    data class BikeRentPeriod(
        val diff_day: Int? = null,
        val diff_hour: Int? = null,
        val diff_hours: Int? = null,
        val diff_minute: Int? = null,
        val diff_minutes: Int? = null,
        val period_diff: String? = null
    ) : Serializable

    /**
     * Location and route types are shared with RoomReserveResponse rather than declared here.
     * expected_order_price is an Int while total_price is a Float.
     */
    data class TripData(
        val created_at: String? = null,
        val driver_data: UserModel? = null,
        val end_location: RoomReserveResponse.EndLocation? = null,
        val expected_order_price: Int? = null,
        val expected_route: List<RoomReserveResponse.ExpectedRoute>? = null,
        val bike_trip_date: String? = null,
        val bike_trip_time: String? = null,
        val id: Int? = null,
        val max_expected_distance: String? = null,
        val max_expected_time: String? = null,
        val min_expected_distance: String? = null,
        val min_expected_time: String? = null,
        val start_location: RoomReserveResponse.StartLocation? = null,
        val total_price: Float? = null,
    ) : Serializable
}
