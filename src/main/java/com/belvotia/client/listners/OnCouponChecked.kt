/*
 * Callback contract reporting coupon validity, code and percentage, all of them nullable.
 */
package com.belvotia.client.listners

interface OnCouponChecked {
    fun onCheckingCoupon(valid: Boolean?, coupon: String?, coupon_percentage: String?)
}
