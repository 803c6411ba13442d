package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.BikeOrderDetailsResponse
import com.belvotia.client.models.orders.responses.GetTripsResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Flow-based requests that emit a loading state and then the mapped network result
// for bike reservation status changes, trip lists and trip orders.
class OrderRepository : ProgressRequestBody.UploadCallbacks {

    val retrofit: ServiceApi = RetrofitClient.getinstance()

    /**
     * Sends the new reserve status for one order and emits Loading followed by exactly one result
     * state.
     */
    suspend fun changeBikeReserveStatues(
        orderid: Int, auth: String, statues: String,
    ): Flow<NetworkResponse<BikeOrderDetailsResponse, BaseResponse>> = flow {
        // Loading is always emitted before the request starts. The flow is cold, so the request
        // runs only when the flow is collected, and again on every new collection.
        emit(NetworkResponse.Loading)
        when (val response =
            retrofit.changeBikeStatues(orderid, auth, statues)) {
            is NetworkResponse.Success -> {
                // Each NetworkResponse case is rebuilt with the same payload, so the result's type
                // matches this flow's declared types.
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                // A 500 response drops the server's body and sends a fixed BaseResponse with
                // statusCode 500, so collectors always get a status and message. Any other error
                // code passes the server's body and code through unchanged.
                if (response.code == 500) {
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                statusCode = 500,
                                message = "500 Internal Server Error",
                            ), response.code
                        )
                    )
                } else emit(NetworkResponse.ApiError(response.body, response.code))
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(response.error))
            }
            is NetworkResponse.UnknownError -> {
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }

    }

    suspend fun getTrips(
        auth: String,
        statues: String,
    ): Flow<NetworkResponse<GetTripsResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        // The second argument is always the fixed value "trip". Only the status filter comes from
        // the caller.
        when (val response = retrofit.getTrips(auth, "trip", statues)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                if (response.code == 500) {
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                statusCode = 500,
                                message = "500 Internal Server Error",
                            ), response.code
                        )
                    )
                } else emit(NetworkResponse.ApiError(response.body, response.code))
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(response.error))
            }
            is NetworkResponse.UnknownError -> {
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }
    }

    /**
     * Emits the same states, in the same order, as getTrips.
     */
    suspend fun getTripsOrders(
        auth: String,
        statues: String,
        page: Int,
    ): Flow<NetworkResponse<GetTripsResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.getTrips(auth, "trip",statues)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                if (response.code == 500) {
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                statusCode = 500,
                                message = "500 Internal Server Error",
                            ), response.code
                        )
                    )
                } else emit(NetworkResponse.ApiError(response.body, response.code))
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(response.error))
            }
            is NetworkResponse.UnknownError -> {
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }
    }

}
