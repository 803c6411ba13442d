/*
 * Holds one page of trips with optional pagination links and metadata.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel

data class GetTripsResponse(
        val data: ArrayList<TripModel> = arrayListOf(),
        val links: LinkPaginationModel? = null,
        val meta: MetaPaginationModel? = null
): BaseResponse()
