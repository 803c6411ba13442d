/*
 * Callback contract passing entered coupon text, which may be null.
 */
package com.belvotia.client.listners

interface OnCouponAdded {
    fun onAddingCoupon(text: String?)
}
