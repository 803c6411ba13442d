package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.requests.CalcPeriodRequest
import com.belvotia.client.models.orders.responses.BikeOrdersResponse
import com.belvotia.client.models.orders.responses.CalcPeriodResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps ServiceApi calls in cold flows that emit Loading first and then exactly one outcome, with
 * server 500 bodies replaced by a generic message.
 */
class OrderRepository(private val retrofit: ServiceApi) : ProgressRequestBody.UploadCallbacks {

    override fun onProgressUpdate(percentage: Int, total: Int) {
    }

    suspend fun calcPeriod(
        auth: String,
        calcPeriodRequest: CalcPeriodRequest
    ): Flow<NetworkResponse<CalcPeriodResponse, BaseResponse>> {
        // The request runs only when the flow is collected, and each new collection sends it
        // again.
        return flow {
            // Loading is emitted before the suspend call, so collectors can show progress while
            // the request is in flight.
            emit(NetworkResponse.Loading)
            // Any result not matched below, such as Loading, emits nothing more, so collectors
            // would see only the first Loading.
            when (val response: NetworkResponse<CalcPeriodResponse, BaseResponse> =
                retrofit.calcPeriod(auth, calcPeriodRequest)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }

                is NetworkResponse.ApiError -> {
                    // A server failure replaces the error body with a generic message
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
                                    message = "500 Internal Server Error"
                                ), response.code
                            )
                        )
                    } else {
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
                }

                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }

                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(response.error!!))
                }

                else -> {}
            }
        }
    }


    /**
     * Same handling as calcPeriod, but for the room rent endpoint.
     */
    suspend fun roomRentCalcPeriod(
        auth: String,
        calcPeriodRequest: CalcPeriodRequest
    ): Flow<NetworkResponse<CalcPeriodResponse, BaseResponse>> {
        return flow {
            emit(NetworkResponse.Loading)
            when (val response: NetworkResponse<CalcPeriodResponse, BaseResponse> =
                retrofit.roomCalcPeriod(auth, calcPeriodRequest)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }

                is NetworkResponse.ApiError -> {
                    // As in calcPeriod, a 500 body is replaced with the generic message while the
                    // code stays 500.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
                                    message = "500 Internal Server Error"
                                ), response.code
                            )
                        )
                    } else {
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
                }

                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }

                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(response.error!!))
                }

                else -> {}
            }
        }
    }


    /**
     * The statues value and the page number are passed to the API unchanged.
     */
    suspend fun getBikesOrders(
        auth: String,
        statues: String,
        page: Int
    ): Flow<NetworkResponse<BikeOrdersResponse, BaseResponse>> {
        return flow {
            emit(NetworkResponse.Loading)
            when (val response: NetworkResponse<BikeOrdersResponse, BaseResponse> =
                retrofit.getBikesOrders(
                    auth,
                    statues,
                    page
                )) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }

                is NetworkResponse.ApiError -> {
                    // As in calcPeriod, a 500 body is replaced with the generic message while the
                    // code stays 500.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
                                    message = "500 Internal Server Error"
                                ), response.code
                            )
                        )
                    } else {
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
                }

                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }

                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(response.error!!))
                }

                else -> {}
            }
        }
    }
}
