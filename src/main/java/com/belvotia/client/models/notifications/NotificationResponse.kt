/*
 * Carries one notification in data, reusing the model nested in NotificationsResponse.
 */
package com.belvotia.client.models.notifications

import com.belvotia.client.models.BaseResponse

data class NotificationResponse(val data: NotificationsResponse.NotificationModel = NotificationsResponse.NotificationModel()) : BaseResponse()
