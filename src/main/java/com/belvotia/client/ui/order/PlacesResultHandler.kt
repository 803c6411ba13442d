/*
 * Copies each places result, error or null included, into the view model's _places.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.PlacesResponse
import com.belvotia.client.network.remote.NetworkResponse

class PlacesResultHandler(private val viewModel: ClientOrderViewModel) {
    /**
     * Invoked like a function from a coroutine.
     */
    suspend operator fun invoke(response: NetworkResponse<PlacesResponse, out BaseResponse>?){
        viewModel._places.value = response
    }
}
