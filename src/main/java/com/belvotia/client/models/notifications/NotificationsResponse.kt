/*
 * Describes a paged notification list, where data holds an unread count and the notifications, and
 * links and meta carry pagination. A notification can point to an order, a reservation or a chat
 * through nested models. Every constructor parameter has a default, so each class can be built
 * with no arguments.
 */
package com.belvotia.client.models.notifications

import com.google.gson.annotations.SerializedName
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel
import java.io.Serializable

data class NotificationsResponse(val data: NotificationsModel = NotificationsModel(),
                                 val links: LinkPaginationModel = LinkPaginationModel(),
                                 val meta: MetaPaginationModel? = null) : BaseResponse() {

    /**
     * SerializedName maps the unreadnotifications_count JSON key to this property, which stays 0
     * when no value is set.
     */
    data class NotificationsModel(@SerializedName("unreadnotifications_count") val unReadNotifications_count : Int = 0,
                                  val notifications : ArrayList<NotificationModel> = ArrayList()) : Serializable

    data class NotificationModel(
            val id: String = "",
            val title : String = "",
            val body : String = "",
            val notify_type : String = "",
            val order : NotificationOrder? = null,
            val reservation : NotificationReservation? = null,
            val chat : NotificationChat? = null,
            val created_at : String = "",
            val read_at : String? = null,
            val image : String = ""
    ) : Serializable

    data class NotificationOrder(
            val order_id: Int = 0,
            val client_id: Int = 0,
            val driver_id: Int = 0,
            val order_type :String= "",
            val order_status : String = ""
    ) : Serializable

    data class NotificationReservation(
            val reservation_id: Int = 0,
            val status : String = "",
            val status_trans : String = "",
            val type : String = ""
    ) : Serializable

    data class NotificationChat(val order_id: Int = 0) : Serializable
}
