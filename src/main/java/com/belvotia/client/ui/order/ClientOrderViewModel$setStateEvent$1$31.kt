/*
 * Stores a saved locations response in _savedLocations, replacing the previous value with the
 * response exactly as received.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import com.belvotia.client.network.remote.NetworkResponse

internal fun ClientOrderViewModel.setSavedLocations31(response: NetworkResponse<SavedLocationsResponse, out BaseResponse>) {
    _savedLocations.value = response
}
