/*
 * Callback contract with no arguments, signalling that order delivery has finished.
 */
package com.belvotia.client.listners

interface OnFinishOrderDeliveringClickedListener {
    fun onFinishOrderDelivering()
}
