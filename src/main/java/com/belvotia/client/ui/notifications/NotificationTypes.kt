/*
 * String codes matched against a notification's notify_type and its order or reservation type to
 * decide which details screen, if any, opens.
 */
package com.belvotia.client.ui.notifications

object NotificationTypes {
    const val NOTIFY_TYPE_MANAGEMENT = "management"

    const val NOTIFY_TYPE_RESERVATION = "reservation"
    const val RESERVATION_TYPE_BIKE = "bike_reservation"
    const val RESERVATION_TYPE_ROOM = "room_reservation"

    const val NOTIFY_TYPE_ORDER = "order"
    const val ORDER_TYPE_TRIP = "trip"
    const val ORDER_TYPE_DELIVERY = "delivery"

    const val NOTIFY_TYPE_CHAT = "chat"
}
