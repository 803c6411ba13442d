package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.BikesResponse
import com.belvotia.client.models.orders.responses.StationsResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Flows that load stations and bikes from the network and emit each result as a NetworkResponse.
class OrderRepository(private val retrofit: ServiceApi) : ProgressRequestBody.UploadCallbacks {

    /**
     * Emits Loading, then exactly one result for the stations matching lat, lng and bike_id. Any
     * other status code keeps the server's error body.
     */
    suspend fun getStationsForSelectedBike(
        auth: String,
        lat: Double,
        lng: Double,
        bike_id: Int
    ): Flow<NetworkResponse<StationsResponse, BaseResponse>> =
        flow {
            // Loading is emitted before the request starts, so every collector sees it first. The
            // flow is cold, so each new collect sends the request again.
            emit(NetworkResponse.Loading)
            val response = retrofit.getStationsBySelectedBike(auth, lat, lng, bike_id)
            when (response) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // A 500 reply never passes its own body on. Collectors get a BaseResponse
                    // built here with code 500 and a fixed message, and the server's body for that
                    // status is dropped.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
                                    status_message = "500 Internal Server Error"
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

    /**
     * Emits Loading, then exactly one result for the requested page of bikes. The page value is
     * passed to the request as given.
     */
    suspend fun getBikes(
        auth: String,
        page: Int
    ): Flow<NetworkResponse<BikesResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            val response = retrofit.getBikes(auth, page)
            when (response) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // Same 500 substitution as in getStationsForSelectedBike.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
                                    status_message = "500 Internal Server Error"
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

    /**
     * Emits Loading, then exactly one result for one page of bikes at stationID.
     */
    suspend fun getBikesBySelectedStation(
        auth: String,
        stationID: Int,
        page: Int
    ): Flow<NetworkResponse<BikesResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            val response = retrofit.getBikesBySelectedStation(auth, stationID, page)
            when (response) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // Same 500 substitution as in getStationsForSelectedBike.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
                                    status_message = "500 Internal Server Error"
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
