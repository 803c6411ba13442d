/*
 * Holds one page of Rate reviews with its link and meta pagination models.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel
import com.belvotia.client.models.orders.Rate

/**
 * Each field defaults to null when absent.
 */
data class AllReviewsResponse (
    val data: ArrayList<Rate>? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
): BaseResponse()
