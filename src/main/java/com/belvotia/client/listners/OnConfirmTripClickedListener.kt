/*
 * Callback contract passing an optional car type, a coupon string and a payment type string.
 */
package com.belvotia.client.listners

interface OnConfirmTripClickedListener {
    fun onConfirmTripClickedListener(carType: Int? , coupun : String ,payementType : String)
}
