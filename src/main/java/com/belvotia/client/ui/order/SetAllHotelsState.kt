/*
 * Writes a HotelsResponse NetworkResponse into the view model's _allHotels with setValue, which
 * must run on the main thread; invoke lets the instance be called like a function.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.HotelsResponse
import com.belvotia.client.network.remote.NetworkResponse

internal class SetAllHotelsState(private val model: ClientOrderViewModel) {
    suspend operator fun invoke(response: NetworkResponse<HotelsResponse, BaseResponse>) {
        model._allHotels.run {
            setValue(response)
        }
    }
}
