/*
 * Passes the rooms network result into the view model's _rooms holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.RoomsResponse
import com.belvotia.client.network.remote.NetworkResponse

class RoomsUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * Stores the whole NetworkResponse, whatever its outcome, and replaces any earlier value.
     */
    suspend operator fun invoke(response: NetworkResponse<RoomsResponse, BaseResponse>) {
        viewModel._rooms.value = response
    }

}
