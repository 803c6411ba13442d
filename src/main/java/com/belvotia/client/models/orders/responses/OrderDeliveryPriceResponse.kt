/*
 * Carries a delivery estimate as one OrderPrice whose price and time bounds are optional floats.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse

import java.io.Serializable

data class OrderDeliveryPriceResponse(
    val `data`: OrderPrice
): BaseResponse(){
    data class OrderPrice(
        val max_price: Float? = null,
        val max_time: Float? = null,
        val min_price: Float? = null,
        val min_time: Float? = null,
        val range_price: Float? = null
    ) : Serializable
}
