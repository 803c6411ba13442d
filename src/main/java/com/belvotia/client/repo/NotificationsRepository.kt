/*
 * Wraps two notification endpoints, a paged list and a single item, in cold flows that each emit a
 * loading state and then one outcome once collected. Both use the same mapping: success bodies
 * pass through, a 500 API error gets a fixed BaseResponse body, and network or unknown errors are
 * rewrapped with their error. The auth string is forwarded to each call as given.
 */
package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.notifications.NotificationResponse
import com.belvotia.client.models.notifications.NotificationsResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class NotificationsRepository @Inject constructor(private val retrofit: ServiceApi) {
    /**
     * The page value is forwarded as given. The request runs only when the returned flow is
     * collected, and each new collection makes a new request.
     */
    suspend fun getNotifications(auth: String,page:Int) =
        flow<NetworkResponse<NotificationsResponse, BaseResponse>> {
            emit(NetworkResponse.Loading)
            when (val response =
                retrofit.getNotifications(auth,page)) {
                is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))
                is NetworkResponse.ApiError -> if (response.code == 500) {
                    // For a 500 the server's body is discarded, so collectors get a BaseResponse
                    // with code 500 and a fixed message.
                    val baseResponse = BaseResponse(
                        500,
                        message = "500 Internal Server Error"
                    )
                    emit(NetworkResponse.ApiError(baseResponse, response.code))

                } else
                    emit(NetworkResponse.ApiError(response.body, response.code))
                is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))
                is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
            }
        }

    /**
     * Has the same flow shape as getNotifications, for a single notification looked up by id.
     */
    suspend fun showNotification(id: String,auth: String) =
        flow<NetworkResponse<NotificationResponse, BaseResponse>> {
            emit(NetworkResponse.Loading)
            when (val response =
                retrofit.showNotification(id,auth)) {
                is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))
                is NetworkResponse.ApiError -> if (response.code == 500) {
                    val baseResponse = BaseResponse(
                        500,
                        message = "500 Internal Server Error"
                    )
                    emit(NetworkResponse.ApiError(baseResponse, response.code))

                } else
                    emit(NetworkResponse.ApiError(response.body, response.code))
                is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))
                is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
            }
        }


}
