/*
 * Wraps a reservation result in a non-null BikeReserveData with the bike, station, status and
 * price.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

data class BikeReserveResponse (
    val data: BikeReserveData
): BaseResponse(){
    /**
     * Every field is nullable and defaults to null; total_price is a Float.
     */
    data class BikeReserveData(
        val bike: BikesResponse.Bike? = null,
        val created_at: String? = null,
        val id: Int? = null,
        val note: String? = null,
        val payment_type: String? = null,
        val station: StationsResponse.Station? = null,
        val status: String? = null,
        val total_price: Float? = null
    ): Serializable
}
