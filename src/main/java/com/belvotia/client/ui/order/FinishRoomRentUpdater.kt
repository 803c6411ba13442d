/*
 * Writes the result of finishing a room rent into the view model's _finishRoomRent holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.RoomReserveResponse
import com.belvotia.client.network.remote.NetworkResponse

class FinishRoomRentUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * Takes a RoomReserveResponse result and stores it whole, replacing the previous value.
     */
    suspend operator fun invoke(response: NetworkResponse<RoomReserveResponse, BaseResponse>) {
        viewModel._finishRoomRent.value = response
    }

}
