/*
 * Defines the closed set of order-related requests a screen can issue. They cover listing and
 * detailing hotels, rooms, bikes, stations, delivery places, orders, trips, cancel reasons, saved
 * locations and bike reviews, and creating, pricing, changing and cancelling rentals and
 * deliveries. Each variant is an immutable data class that holds only the parameters of one
 * request. Every variant except GetDirections carries an auth string as its first field, and list
 * variants also carry a page number.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.orders.requests.BikeRentRequest
import com.belvotia.client.models.orders.requests.CalcDeliverCostRequest
import com.belvotia.client.models.orders.requests.CalcPeriodRequest
import com.belvotia.client.models.orders.requests.CreateDeliveryRequest
import com.belvotia.client.models.orders.requests.RoomRentRequest

/**
 * Because the class is sealed, all its subclasses sit in this file, so a when over an
 * OrderStateIntent can cover every case without an else branch; any new variant then has to be
 * handled in each such exhaustive when before it compiles.
 */
sealed class OrderStateIntent {
    // rooms
    data class GetAllHotels(val auth: String, val page: Int) : OrderStateIntent()
    data class GetRooms(val auth: String, val hotleId: Int, val page: Int) : OrderStateIntent()
    data class GetRoomDetails(val auth: String, val roomId: Int) : OrderStateIntent()

    /// bikes
    data class GetStationsForSelectedBike(
        val auth: String,
        val lat: Double,
        val lng: Double,
        val bikeId: Int
    ) : OrderStateIntent()

    data class GetBikes(val auth: String, val page: Int) : OrderStateIntent()

    data class GetBikesBySelectedStation(
        val auth: String,
        val stationID: Int,
        val page: Int
    ) : OrderStateIntent()

    data class GetBikeDetails(val auth: String, val bikeId: Int) : OrderStateIntent()

    //delivery
    data class GetCategories(val auth: String) : OrderStateIntent()
    /**
     * Places are requested for a category together with a latitude and longitude pair and a page,
     * and details are fetched with the same coordinates.
     */
    data class GetPlaces(val auth: String, val categoryId: Int, val lat: Double,val lng: Double,val page: Int) : OrderStateIntent()
    data class GetPlaceDetails(val auth: String, val placeId: Int,val lat: Double,val lng: Double) : OrderStateIntent()

    data class FinishBikeRent(
        val auth: String,
        val bikeRentRequest: BikeRentRequest
    ) : OrderStateIntent()

    data class CalcPeriod(
        val auth: String,
        val calcPeriodRequest: CalcPeriodRequest
    ) : OrderStateIntent()

    /**
     * This holds the same CalcPeriodRequest type as CalcPeriod, so a handler can tell the two
     * apart only by the variant class, not by the payload.
     */
    data class RoomRentCalcPeriod(
        val auth: String,
        val calcPeriodRequest: CalcPeriodRequest
    ) : OrderStateIntent()

    /**
     * The status filter is a free-form String, so nothing at compile time limits it to values the
     * receiver accepts; the same holds for the other statues fields below.
     */
    data class GetBikeOrders(
        val auth: String,
        val statues: String,
        val page: Int
    ) : OrderStateIntent()

    data class GetBikeOrderDetails(
        val auth: String,
        val order_id: Int
    ) : OrderStateIntent()

    data class FinishRoomRent(
        val auth: String,
        val roomRentRequest: RoomRentRequest
    ) : OrderStateIntent()

    data class GetRoomOrders(
        val auth: String,
        val statues: String,
        val page: Int
    ) : OrderStateIntent()

    data class GetRoomOrderDetails(
        val auth: String,
        val order_id: Int
    ) : OrderStateIntent()

    /**
     * This is the only variant with no auth field; it carries origin and destination as plain
     * strings plus a separate key.
     */
    data class GetDirections(
        val origin: String,
        val destination: String,
        val key: String
    ) : OrderStateIntent()

    data class FinishDeliverOrder(
        val auth: String,
        val createDeliveryRequest: CreateDeliveryRequest
    ) : OrderStateIntent()

    data class GetDeliveryOrders(
        val auth: String,
        val statues: String,
        val page: Int
    ) : OrderStateIntent()

    data class CalcDeliveryCost(
        val auth: String,
        val calcDeliverCostRequest: CalcDeliverCostRequest
    ) : OrderStateIntent()

    data class GetDeliveryOrderDetails(
        val auth: String,
        val order_id: Int
    ) : OrderStateIntent()

    //get trips
    data class GetTrips(
        val auth: String,
        val statues: String
    ) : OrderStateIntent()

    /**
     * Unlike GetTrips, which only filters by status, this variant also takes a page.
     */
    data class GetTripsOrders(
        val auth: String,
        val statues: String,
        val page: Int
    ) : OrderStateIntent()

    data class GetCancelReasons(
        val auth: String
    ) : OrderStateIntent()

    /**
     * Both a reason id and a free-text reason are carried, and data class equality compares them
     * along with every other field.
     */
    data class CancelRoomRent(
        val auth: String,
        val room_reservation_id: Int,
        val cancel_reason_id: Int,
        val cancel_reason: String,
    ) : OrderStateIntent()

    data class CancelBikeRent(
        val auth: String,
        val orderID: Int,
        val cancel_reason_id: Int,
        val cancel_reason: String,
    ) : OrderStateIntent()

    data class ChangeBikeReserveStatues(
        val auth: String,
        val orderID: Int,
        val statues: String,
    ) : OrderStateIntent()

    data class CancelDeliveryTrip(
        val auth: String,
        val orderId: Int,
        val cancelReasonId: Int,
        val reason: String,
    ) : OrderStateIntent()

    /**
     * Because type defaults to null, GetSavedLocations(auth) can be built without naming a
     * location type.
     */
    data class GetSavedLocations(
        val auth: String,
        val type: String? = null,
    ) : OrderStateIntent()

    data class GetBikeReviews(
        val auth: String,
        val bikeId: Int,
        val page: Int
    ) : OrderStateIntent()

    /**
     * The rating travels as a String rather than a number, and the review is tied to both a bike
     * and an order id.
     */
    data class SendBikeReview(
        val auth: String,
        val bikeId: Int,
        val rateValue: String,
        val review: String,
        val orderId: Int,
    ) : OrderStateIntent()
}
