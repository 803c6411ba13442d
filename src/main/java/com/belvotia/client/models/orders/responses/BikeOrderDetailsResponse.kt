/*
 * Wraps one BikeOrdersResponse.BikesOrder, null by default, in a BaseResponse.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse

data class BikeOrderDetailsResponse(
    val data: BikeOrdersResponse.BikesOrder? = null,
) : BaseResponse()
