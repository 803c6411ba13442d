/*
 * Wraps a created trip; data is declared non-null and defaults to TripModel().
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse

data class CreateTripResponse(
    val data: TripModel = TripModel()
): BaseResponse()
