/*
 * Callback contract reporting on confirmation whether the user has a coupon.
 */
package com.belvotia.client.listners

interface OnConfirmCouponClickedListener {
    fun onConfirmCouponClickedListener(haveCoupon: Boolean)
}
