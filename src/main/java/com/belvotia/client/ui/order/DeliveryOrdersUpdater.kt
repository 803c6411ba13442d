/*
 * Writes the delivery orders list result into the view model's _deliveryOrders holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.DeliveryOrdersResponse
import com.belvotia.client.network.remote.NetworkResponse

class DeliveryOrdersUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * Each call replaces the whole stored result rather than appending to any earlier list.
     */
    suspend operator fun invoke(response: NetworkResponse<DeliveryOrdersResponse, BaseResponse>) {
        viewModel._deliveryOrders.value = response
    }

}
