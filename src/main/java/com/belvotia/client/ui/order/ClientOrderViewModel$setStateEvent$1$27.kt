/*
 * Stores a response whose body is any BaseResponse subtype in _cancelRent, replacing its value.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setCancelRent27(response: NetworkResponse<out BaseResponse, out BaseResponse>) {
    _cancelRent.value = response
}
