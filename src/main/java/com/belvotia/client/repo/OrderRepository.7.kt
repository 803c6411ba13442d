package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.requests.CreateTripRequest
import com.belvotia.client.models.orders.responses.CarPackagesResponse
import com.belvotia.client.models.orders.responses.CreateTripResponse
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow: the request runs only when the flow is collected, and each new
 * collection repeats it.
 */
class OrderRepository(private val retrofit: ServiceApi) : ProgressRequestBody.UploadCallbacks {

    suspend fun getSavedPlaces(
        auth: String,
        type: String
    ): Flow<NetworkResponse<SavedLocationsResponse, BaseResponse>> {
        return flow {
            // Loading is always emitted first, so collectors can show progress before the single
            // result that follows.
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getSavedPlaces(auth, type)) {
                is NetworkResponse.Success -> {
                    val data = response.body
                    emit(NetworkResponse.Success(data))
                }
                is NetworkResponse.ApiError -> {
                    // For status 500 the server's body is dropped and replaced by a fixed
                    // BaseResponse with errorCode 500, so collectors see the same error whatever
                    // the server sent.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    errors = "500 Internal Server Error",
                                    errorCode = 500
                                ), response.code
                            )
                        )
                    } else {
                        // Every other error code passes the server's body and code through
                        // unchanged.
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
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


    /**
     * Unlike the other calls, this one sends no auth value, and the four bounds go to the API as
     * given, without parsing.
     */
    suspend fun getCarPackagesPrice(
        minDistance: String,
        maxDistance: String,
        minTime: String,
        maxTime: String
    ): Flow<NetworkResponse<CarPackagesResponse, BaseResponse>> {
        return flow {
            emit(NetworkResponse.Loading)
            when (val response =
                retrofit.getCarPackagesPrice(minDistance, maxDistance, minTime, maxTime)) {
                is NetworkResponse.Success -> {
                    val data = response.body
                    emit(NetworkResponse.Success(data))
                }
                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    errors = "500 Internal Server Error",
                                    errorCode = 500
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
            }
        }
    }


    suspend fun createTrip(
        auth: String,
        createTripRequest: CreateTripRequest
    ): Flow<NetworkResponse<CreateTripResponse, BaseResponse>> {
        return flow {
            emit(NetworkResponse.Loading)
            // Because the flow is cold, collecting it again sends this request again and can
            // create another trip.
            when (val response = retrofit.createTrip(auth, createTripRequest)) {
                is NetworkResponse.Success -> {
                    val data = response.body
                    emit(NetworkResponse.Success(data))
                }
                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    errors = "500 Internal Server Error",
                                    errorCode = 500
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
            }
        }
    }

}
