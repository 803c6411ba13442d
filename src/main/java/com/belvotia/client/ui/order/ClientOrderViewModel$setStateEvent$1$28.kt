/*
 * Does the same assignment as setCancelRent27, writing the given response into the shared
 * _cancelRent.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setCancelRent28(response: NetworkResponse<out BaseResponse, out BaseResponse>) {
    _cancelRent.value = response
}
