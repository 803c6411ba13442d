/*
 * Passes a delivery order details network result into the view model's _deliveryOrderDetails
 * holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.DeliveryOrderDetailsResponse
import com.belvotia.client.network.remote.NetworkResponse

class DeliveryOrderDetailsUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * No filtering or merging happens here, so the newest response always replaces the earlier
     * one.
     */
    suspend operator fun invoke(response: NetworkResponse<DeliveryOrderDetailsResponse, BaseResponse>) {
        viewModel._deliveryOrderDetails.value = response
    }

}
