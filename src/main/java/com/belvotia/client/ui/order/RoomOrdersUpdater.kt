/*
 * Writes the room orders list result into the view model's _roomOrders holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.RoomOrdersResponse
import com.belvotia.client.network.remote.NetworkResponse

class RoomOrdersUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * The new response replaces the old one outright, with no merging of order lists.
     */
    suspend operator fun invoke(response: NetworkResponse<RoomOrdersResponse, BaseResponse>) {
        viewModel._roomOrders.value = response
    }

}
