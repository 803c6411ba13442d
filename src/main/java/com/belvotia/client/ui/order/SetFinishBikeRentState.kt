/*
 * Puts a BikeReserveResponse NetworkResponse into _finishBikeRent through setValue, so
 * finishBikeRent observers see it; calls must come from the main thread, as LiveData requires.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.BikeReserveResponse
import com.belvotia.client.network.remote.NetworkResponse

internal class SetFinishBikeRentState(private val model: ClientOrderViewModel) {
    suspend operator fun invoke(response: NetworkResponse<BikeReserveResponse, BaseResponse>) {
        model._finishBikeRent.run {
            setValue(response)
        }
    }
}
