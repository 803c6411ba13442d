/*
 * Writes a retried bikes result into the same _bikes holder that BikesResultHandler fills, so
 * whichever call finishes last stays.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.BikesResponse
import com.belvotia.client.network.remote.NetworkResponse

class BikesRetryResultHandler(private val viewModel: ClientOrderViewModel) {
    /**
     * Needs a coroutine caller, though nothing inside suspends.
     */
    suspend operator fun invoke(response: NetworkResponse<BikesResponse, out BaseResponse>?){
        viewModel._bikes.value = response
    }
}
