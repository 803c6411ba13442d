/*
 * Callback contract passing an integer amount when a charge is clicked.
 */
package com.belvotia.client.listners

interface OnChargeClickedListener {
    fun onChargeClicked(amount: Int)
}
