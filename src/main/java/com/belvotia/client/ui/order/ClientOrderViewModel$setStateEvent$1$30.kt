/*
 * Writes a trip-creation response into _cancelRent, the holder that setCancelRent27 and
 * setCancelRent28 also write, so the last call wins.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.CreateTripResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setCancelRent30(response: NetworkResponse<CreateTripResponse, out BaseResponse>) {
    _cancelRent.value = response
}
