/*
 * Intents for the notifications screen: load one page of notifications, or open one notification
 * by id.
 */
package com.belvotia.client.ui.notifications

sealed class NotificationsStateIntent{
    data class GetNotifications(val auth: String, val page: Int): NotificationsStateIntent()
    data class ShowNotification(val id: String, val auth: String): NotificationsStateIntent()
}
