/*
 * Callback contract with no arguments, signalling that a room rental has finished.
 */
package com.belvotia.client.listners

interface OnFinishRoomRentClickedListener {
    fun onFinishRoomRent()
}
