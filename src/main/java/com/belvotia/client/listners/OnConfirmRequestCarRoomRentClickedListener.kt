/*
 * Callback contract passing a boolean status together with date and time strings.
 */
package com.belvotia.client.listners

interface OnConfirmRequestCarRoomRentClickedListener {
    fun onConfirmDate(statues: Boolean, date: String, time: String)
}
