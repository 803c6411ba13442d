/*
 * Hands a bike order details response to _changeBikeStatues by plain assignment, with no filtering
 * or transformation of the response.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.BikeOrderDetailsResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setChangeBikeStatues29(response: NetworkResponse<BikeOrderDetailsResponse, out BaseResponse>) {
    _changeBikeStatues.value = response
}
