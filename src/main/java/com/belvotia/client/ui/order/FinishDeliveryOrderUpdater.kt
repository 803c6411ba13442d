/*
 * Passes the result of finishing a delivery order into the view model's _finishDeliveryOrder
 * holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.CreateDeliveryResponse
import com.belvotia.client.network.remote.NetworkResponse

class FinishDeliveryOrderUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * The CreateDeliveryResponse wrapper is stored as received, and any later call overwrites it.
     */
    suspend operator fun invoke(response: NetworkResponse<CreateDeliveryResponse, BaseResponse>) {
        viewModel._finishDeliveryOrder.value = response
    }

}
