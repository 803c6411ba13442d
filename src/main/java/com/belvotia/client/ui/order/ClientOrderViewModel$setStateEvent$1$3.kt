/*
 * Stores a room details response in _roomDetails, replacing the previous value; the response is
 * passed through without inspection.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.RoomDetailsResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setRoomDetails3(response: NetworkResponse<RoomDetailsResponse, out BaseResponse>) {
    _roomDetails.value = response
}
