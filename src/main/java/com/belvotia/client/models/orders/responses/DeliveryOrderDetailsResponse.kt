/*
 * Wraps a single delivery order, reusing DeliveryOrdersResponse's DeliveryOrder type.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse

data class DeliveryOrderDetailsResponse(
    val `data`: DeliveryOrdersResponse.DeliveryOrder? = null
): BaseResponse()
