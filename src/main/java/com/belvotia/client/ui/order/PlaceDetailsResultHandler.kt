/*
 * Publishes a place details result to the view model's _placeDetails, replacing whatever it held.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.PlaceDetailsResponse
import com.belvotia.client.network.remote.NetworkResponse

class PlaceDetailsResultHandler(private val viewModel: ClientOrderViewModel) {
    /**
     * A null response is stored as is.
     */
    suspend operator fun invoke(response: NetworkResponse<PlaceDetailsResponse, out BaseResponse>?){
        viewModel._placeDetails.value = response
    }
}
