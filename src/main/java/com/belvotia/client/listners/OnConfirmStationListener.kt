/*
 * Callback contract delivering a confirmed station together with an integer type.
 */
package com.belvotia.client.listners

import com.belvotia.client.models.orders.responses.StationsResponse

interface OnConfirmStationListener {
    fun onConfirmStation(station: StationsResponse.Station , type : Int)
}
