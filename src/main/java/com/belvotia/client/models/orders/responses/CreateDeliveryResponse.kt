/*
 * Models the reply to creating a delivery order: BaseResponse plus a required data payload of
 * order details, whose start and end points are nested location types. Every nested field is
 * nullable and defaults to null.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

data class CreateDeliveryResponse(
    val data: DeliveryOrderDetailsForCreate
) : BaseResponse() {
    /**
     * Prices are Float and the id is Int; fields typed Any are left untyped, so callers must cast
     * them before use.
     */
    data class DeliveryOrderDetailsForCreate(
        val car_package: Any? = null,
        val client_comment: Any? = null,
        val coupon: Any? = null,
        val created_at: String? = null,
        val driver: Any? = null,
        val end_location: EndLocation? = null,
        val expected_order_price: Float? = null,
        val id: Int? = null,
        val is_paid_by_wallet: Boolean? = null,
        val order_details: String? = null,
        val order_status: String? = null,
        val order_status_trans: String? = null,
        val order_type: String? = null,
        val payment_type: String? = null,
        val start_location: StartLocation? = null,
        val total_price: Float? = null
    ): Serializable

    data class EndLocation(
        val lat: Double? = null,
        val lng: Double? = null,
        val location: String? = null
    ): Serializable

    /**
     * Unlike EndLocation, location here is typed Any rather than String.
     */
    data class StartLocation(
        val lat: Double? = null,
        val lng: Double? = null,
        val location: Any? = null
    ): Serializable
}
