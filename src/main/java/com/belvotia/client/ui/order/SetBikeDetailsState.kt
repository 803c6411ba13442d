/*
 * Publishes a BikeDetailsResponse NetworkResponse to _bikeDetails through setValue, so observers
 * of bikeDetails receive it; as setValue requires, call this on the main thread.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.BikeDetailsResponse
import com.belvotia.client.network.remote.NetworkResponse

internal class SetBikeDetailsState(private val model: ClientOrderViewModel) {
    suspend operator fun invoke(response: NetworkResponse<BikeDetailsResponse, BaseResponse>) {
        model._bikeDetails.run {
            setValue(response)
        }
    }
}
