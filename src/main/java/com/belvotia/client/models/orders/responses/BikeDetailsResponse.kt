/*
 * Wraps a single BikesResponse.Bike, null by default, in the shared BaseResponse.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse

data class BikeDetailsResponse(
    val data: BikesResponse.Bike? = null,

) : BaseResponse()
