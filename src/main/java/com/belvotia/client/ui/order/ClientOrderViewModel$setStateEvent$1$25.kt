/*
 * Assigns a trips response to _getTrips, overwriting whatever setTrips24 or an earlier call left
 * there.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.GetTripsResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setTrips25(response: NetworkResponse<GetTripsResponse, out BaseResponse>) {
    _getTrips.value = response
}
