/*
 * Carries the result of checking a coupon: BaseResponse plus an optional id and percentage, the
 * percentage kept as text.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

data class CheckCouponResponse(
    val data: CheckCoupon? = null
): BaseResponse(){
    data class CheckCoupon(
        val id: Int? = null,
        val coupon_percentage: String? = null,
    ): Serializable
}
