/*
 * Passes a location directions result into the view model's _directions holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.others.LocationDirectionsResponse
import com.belvotia.client.network.remote.NetworkResponse

class DirectionsUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * Unlike the other order updaters here, its error side is typed Any, not BaseResponse.
     */
    suspend operator fun invoke(response: NetworkResponse<LocationDirectionsResponse, Any>) {
        viewModel._directions.value = response
    }

}
