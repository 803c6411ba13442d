/*
 * Wraps one optional RoomOrdersResponse.RoomOrder as data, extending BaseResponse.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse

data class RoomOrderDetailsResponse(
    val `data`: RoomOrdersResponse.RoomOrder? = null
) : BaseResponse()
