/*
 * Callback contract passing a rating string and a note when finishing.
 */
package com.belvotia.client.listners

interface OnFinishTripClickedListener {
    fun onFinishTrip(rate : String , note :String)
}
