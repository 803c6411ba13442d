/*
 * Models one page of delivery orders returned by the server: data holds the orders, while links
 * and meta carry the pagination details. Each order nests its own drop-off point, route, place and
 * payment types. Almost every property is nullable and defaults to null, so any part of the
 * payload may be absent and readers must null-check.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel
import java.io.Serializable

/**
 * A null data means no list was supplied, which is not the same as an empty page.
 */
data class DeliveryOrdersResponse(
    val data: ArrayList<DeliveryOrder>? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
) : BaseResponse() {

    /**
     * client_comment alone defaults to an empty string rather than null. Any-typed fields such as
     * car_package, coupon and products_price must be cast by callers. Java serialization of an
     * order succeeds only if those values and the reused TripModel.Driver and
     * BikeOrdersResponse.Image objects are serializable at runtime.
     */
    data class DeliveryOrder(
        val allow_to_cancel: Int? = null,
        val app_amount: Float? = null,
        val car_package: Any? = null,
        val client_comment: String? = "",
        val coupon: Any? = null,
        val created_at: String? = null,
        val delivery_point: DeliveryPoint? = null,
        val driver: TripModel.Driver? = null,
        val driver_accept_time: Any? = null,
        val driver_amount: Float? = null,
        val driver_rate_on_order: Any? = null,
        val expected_order_price: Float? = null,
        val expected_route: List<ExpectedRoute>? = null,
        val id: Int? = null,
        val is_client_rate: Boolean? = null,
        val is_paid_by_wallet: Boolean? = null,
        val km_price_in_delivery: Float? = null,
        val order_details: String? = null,
        val order_distance_request: List<Any?>? = null,
        val order_images: List<BikeOrdersResponse.Image>? = null,
        val order_status: String? = null,
        val order_status_trans: String? = null,
        val order_type: String? = null,
        val payment_type: String? = null,
        val place: Place? = null,
        val products_price: Any? = null,
        val tax: Float? = null,
        val total_price: Float? = null
    ) : Serializable

    /**
     * lat, lng and location may each be null independently, so a point can be partly filled.
     */
    data class DeliveryPoint(
        val lat: Double? = null,
        val lng: Double? = null,
        val location: String? = null
    ) : Serializable

    /**
     * expected_route keeps these points in list order.
     */
    data class ExpectedRoute(
        val lat: Double? = null,
        val lng: Double? = null
    ) : Serializable

    /**
     * rate is a whole number, while distance and coordinates are doubles.
     */
    data class Place(
        val category: Category? = null,
        val coupon_available: Boolean? = null,
        val distance: Double? = null,
        val google_place_id: String? = null,
        val icon: String? = null,
        val id: Int? = null,
        val lat: Double? = null,
        val lng: Double? = null,
        val name: String? = null,
        val payment_methods: List<PaymentMethod>? = null,
        val rate: Int? = null
    ) : Serializable

    data class Category(
        val icon: String? = null,
        val id: Int? = null,
        val name: String? = null
    ) : Serializable

    /**
     * PaymentMethod has the same id, name and icon shape as Category, but the two stay separate
     * types.
     */
    data class PaymentMethod(
        val icon: String? = null,
        val id: Int? = null,
        val name: String? = null
    ) : Serializable
}
