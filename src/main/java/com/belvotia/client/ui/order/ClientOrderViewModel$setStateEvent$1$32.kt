/*
 * Stores a reviews response in _bikeReviews; each call overwrites the earlier one rather than
 * merging review lists.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.AllReviewsResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setBikeReviews32(response: NetworkResponse<AllReviewsResponse, out BaseResponse>) {
    _bikeReviews.value = response
}
