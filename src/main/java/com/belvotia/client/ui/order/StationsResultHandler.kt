/*
 * Puts a stations result into the view model's _stations holder without checking whether the call
 * succeeded.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.StationsResponse
import com.belvotia.client.network.remote.NetworkResponse

class StationsResultHandler(private val viewModel: ClientOrderViewModel) {
    /**
     * Holds no state beyond the view model reference.
     */
    suspend operator fun invoke(response: NetworkResponse<StationsResponse, out BaseResponse>?){
        viewModel._stations.value = response
    }
}
