/*
 * Stores a BikeOrdersResponse NetworkResponse in _bikesOrders through setValue on the main thread,
 * replacing the previous value for every observer of bikesOrders.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.BikeOrdersResponse
import com.belvotia.client.network.remote.NetworkResponse

internal class SetBikesOrdersState (private val model: ClientOrderViewModel){
    suspend operator fun invoke(response: NetworkResponse<BikeOrdersResponse, BaseResponse>) {
        model._bikesOrders.run {
            setValue(response)
        }
    }
}
