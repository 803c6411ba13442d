/*
 * Wraps one optional RoomsResponse.RoomModel as data, extending BaseResponse.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse

data class RoomDetailsResponse(
    val `data`: RoomsResponse.RoomModel? = null
) : BaseResponse()
