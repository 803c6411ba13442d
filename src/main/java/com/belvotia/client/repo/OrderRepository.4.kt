package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.requests.BikeRentRequest
import com.belvotia.client.models.orders.responses.BikeDetailsResponse
import com.belvotia.client.models.orders.responses.BikeReserveResponse
import com.belvotia.client.models.orders.responses.RoomOrdersResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps each ServiceApi call in a flow that emits Loading and then exactly one result, mirroring
 * the response state it got.
 */
class OrderRepository constructor(
        private val retrofit: ServiceApi,
) : ProgressRequestBody.UploadCallbacks {



    /**
     * Calling this only builds a cold flow; the request is sent on each collection, so collecting
     * twice fetches twice.
     */
    suspend fun getBikeDetails(auth: String,
                                   bikeID: Int)
            : Flow<NetworkResponse<BikeDetailsResponse, BaseResponse>> = flow {
        // Loading always comes first so collectors can show progress before the single result that
        // follows.
        emit(NetworkResponse.Loading)
        when (val response = retrofit.getBikeDetails(auth,bikeID)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                // A 500 never passes the server's body onward; collectors always get code 500 with
                // this fixed message instead.
                if (response.code == 500) {
                    val baseResponse = BaseResponse(code = 500, apiMessage =
                     "500 Internal Server Error"
                    )
                    emit(
                            NetworkResponse.ApiError(
                                body = baseResponse,
                                response.code
                            )
                    )
                } else {
                    emit(
                            NetworkResponse.ApiError(
                                body = response.body,
                                response.code
                            )
                    )
                }
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(error = response.error))
            }
            is NetworkResponse.UnknownError -> {
                // error must be non-null here; a null throws inside the flow and reaches the
                // collector as an exception, not as an emitted value.
                emit(NetworkResponse.UnknownError(error = response.error!!))
            }
        }
    }

    /**
     * As with getBikeDetails, the request runs per collection, so each collection of this flow
     * sends the finish request again.
     */
    suspend fun finishBikeReserve(auth: String
                           ,bikeRentRequest: BikeRentRequest
    ): Flow<NetworkResponse<BikeReserveResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.finishBikeReserve(auth,bikeRentRequest)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                // Same fixed 500 body as in getBikeDetails.
                if (response.code == 500) {
                    val baseResponse = BaseResponse(code = 500, apiMessage =
                     "500 Internal Server Error"
                    )
                    emit(
                            NetworkResponse.ApiError(
                                body = baseResponse,
                                response.code
                            )
                    )
                } else {
                    emit(
                            NetworkResponse.ApiError(
                                body = response.body,
                                response.code
                            )
                    )
                }
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(error = response.error))
            }
            is NetworkResponse.UnknownError -> {
                // Same non-null requirement on error as in getBikeDetails.
                emit(NetworkResponse.UnknownError(error = response.error!!))
            }
        }
    }


    /**
     * statues and page go to the server unchanged; nothing here checks the page number or the
     * status text.
     */
    suspend fun getRoomOrders(auth: String,
                                  statues: String,
                                  page:Int)
            : Flow<NetworkResponse<RoomOrdersResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.getRoomOrders(auth,statues,page)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                if (response.code == 500) {
                    val baseResponse = BaseResponse(code = 500, apiMessage =
                     "500 Internal Server Error"
                    )
                    emit(
                            NetworkResponse.ApiError(
                                body = baseResponse,
                                response.code
                            )
                    )
                } else {
                    emit(
                            NetworkResponse.ApiError(
                                body = response.body,
                                response.code
                            )
                    )
                }
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(error = response.error))
            }
            is NetworkResponse.UnknownError -> {
                emit(NetworkResponse.UnknownError(error = response.error!!))
            }
        }
    }

}
