/*
 * Callback contract handing on nullable coupon text to be checked.
 */
package com.belvotia.client.listners

interface OnCouponGotoCheck {
    fun onSendingCoupon(text: String?)

}
