/*
 * Callback contract passing a cancel reason code and a free-text note.
 */
package com.belvotia.client.listners

interface OnCancelTripClickedListener {
    fun onCancelTripClicked(reason: Int, note: String)
}
