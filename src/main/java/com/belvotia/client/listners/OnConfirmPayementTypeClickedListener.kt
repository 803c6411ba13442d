/*
 * Callback contract passing the chosen payment type as a string.
 */
package com.belvotia.client.listners

interface OnConfirmPayementTypeClickedListener {
    fun onConfirmPayementTypeClickedListener(payementType: String)
}
