/*
 * Passes a delivery cost calculation result into the view model's _calcDeliveryCost holder, with
 * no checks.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.OrderDeliveryPriceResponse
import com.belvotia.client.network.remote.NetworkResponse

class CalcDeliveryCostUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * The whole NetworkResponse is stored, so whatever outcome it carries is left for readers of
     * the holder.
     */
    suspend operator fun invoke(response: NetworkResponse<OrderDeliveryPriceResponse, BaseResponse>) {
        viewModel._calcDeliveryCost.value = response
    }

}
