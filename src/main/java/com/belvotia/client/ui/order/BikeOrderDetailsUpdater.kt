/*
 * Passes a bike order details network result, unchanged, into the view model's _bikeOrderDetails
 * holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.BikeOrderDetailsResponse
import com.belvotia.client.network.remote.NetworkResponse

class BikeOrderDetailsUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * Called as updater(response) from a coroutine, and each call replaces the held value.
     */
    suspend operator fun invoke(response: NetworkResponse<BikeOrderDetailsResponse, BaseResponse>) {
        viewModel._bikeOrderDetails.value = response
    }

}
