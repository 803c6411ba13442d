/*
 * Passes any bikes result, even an error or null, straight into the view model's _bikes holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.BikesResponse
import com.belvotia.client.network.remote.NetworkResponse

class BikesResultHandler(private val viewModel: ClientOrderViewModel) {
    /**
     * Called as handler(response); each call replaces the previous value.
     */
    suspend operator fun invoke(response: NetworkResponse<BikesResponse, out BaseResponse>?){
        viewModel._bikes.value = response
    }
}
