/*
 * Stores a response with any BaseResponse body in _sendBikeReview, overwriting any earlier value.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setSendBikeReview33(response: NetworkResponse<out BaseResponse, out BaseResponse>) {
    _sendBikeReview.value = response
}
