/*
 * Publishes a trips response by assigning it to _getTrips, the holder that setTrips25 also writes.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.GetTripsResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setTrips24(response: NetworkResponse<GetTripsResponse, out BaseResponse>) {
    _getTrips.value = response
}
