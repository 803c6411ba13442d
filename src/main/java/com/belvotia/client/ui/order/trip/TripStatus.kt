/*
 * Names the string values of a trip's status: pending, the driver progress stages, and
 * cancellation by driver or client.
 */
package com.belvotia.client.ui.order.trip

object TripStatus{
    const val PENDING = "pending"
    const val DRIVER_ACCEPT = "driver_accept"
    const val DRIVER_ARRIVED_TO_LOCATION = "driver_arrived_to_location"
    const val DRIVER_FINISH = "driver_finish"
    const val DRIVER_CANCEL = "driver_cancel"
    const val CLIENT_CANCEL = "client_cancel"
}
