package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.CancelReasonsResponse
import com.belvotia.client.models.orders.responses.CreateTripResponse
import com.belvotia.client.models.orders.responses.RoomOrderDetailsResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Flow-based calls that load room order details and cancel reasons and that cancel a trip,
// each mapping the service response onto the emitted network states.
class OrderRepository(internal val retrofit: ServiceApi) : ProgressRequestBody.UploadCallbacks {

    /**
     * Nothing is requested until the flow is collected, and each collection sends its own request
     * and emits again from Loading.
     */
    suspend fun getRoomOrderDetails(auth: String, orderId: Int): Flow<NetworkResponse<RoomOrderDetailsResponse, BaseResponse>> =
        flow {
            // Loading is always the first emission, so collectors can show progress before the
            // result arrives.
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getRoomOrderDetails(auth, orderId)) {
                is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))

                is NetworkResponse.ApiError -> {
                    // Any 500 reaches collectors with this fixed message instead of whatever body
                    // the service returned. The status code is passed through unchanged.
                    if (response.code == 500) {
                        val baseResponse = BaseResponse(500, message = "500 Internal Server Error")

                        emit(NetworkResponse.ApiError(baseResponse, response.code))
                    } else {
                        // Other error codes keep the service's own error body.
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
                }

                is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))

                is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
            }
        }

    /**
     * Same state mapping as getRoomOrderDetails, including the fixed body on a 500.
     */
    suspend fun getCancelReasons(auth: String): Flow<NetworkResponse<CancelReasonsResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getCancelReasons(auth)) {
                is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))

                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        val baseResponse = BaseResponse(500, message = "500 Internal Server Error")

                        emit(NetworkResponse.ApiError(baseResponse, response.code))
                    } else {
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
                }

                is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))

                is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
            }
        }

    /**
     * Same state mapping as getRoomOrderDetails. A successful cancellation is returned as a
     * CreateTripResponse.
     */
    suspend fun cancelTrip(
        tripId: Int,
        auth: String,
        cancelReasonId: Int
    ): Flow<NetworkResponse<CreateTripResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.cancelTrip(tripId, auth, cancelReasonId)) {
                is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))

                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        val baseResponse = BaseResponse(500, message = "500 Internal Server Error")

                        emit(NetworkResponse.ApiError(baseResponse, response.code))
                    } else {
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
                }

                is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))

                is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
            }
        }

}
