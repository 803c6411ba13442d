/*
 * Passes a room order details network result into the view model's _roomOrderDetails holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.RoomOrderDetailsResponse
import com.belvotia.client.network.remote.NetworkResponse

class RoomOrderDetailsUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * Callable as updater(response) from a coroutine, and it does no checks before the assignment.
     */
    suspend operator fun invoke(response: NetworkResponse<RoomOrderDetailsResponse, BaseResponse>) {
        viewModel._roomOrderDetails.value = response
    }

}
