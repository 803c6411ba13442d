/*
 * Puts a cancel-reasons network response into _cancelReasons, replacing the previous value with
 * the given response object as is.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.CancelReasonsResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setCancelReasons26(response: NetworkResponse<CancelReasonsResponse, out BaseResponse>) {
    _cancelReasons.value = response
}
