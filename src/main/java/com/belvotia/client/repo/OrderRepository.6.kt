package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.requests.AddSavedPlaceRequest
import com.belvotia.client.models.orders.requests.RoomRentRequest
import com.belvotia.client.models.orders.responses.BikeOrderDetailsResponse
import com.belvotia.client.models.orders.responses.RoomReserveResponse
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps ServiceApi calls as flows of NetworkResponse states: Loading first, then exactly one
 * result state.
 */
class OrderRepository(private val retrofit: ServiceApi) :
    ProgressRequestBody.UploadCallbacks {
    suspend fun getBikeOrderDetails(auth: String, orderID: Int): Flow<NetworkResponse<BikeOrderDetailsResponse, BaseResponse?>> =
        flow {

            // Loading is emitted before the request starts. The flow is cold, so each new
            // collection sends the request again.
            emit(NetworkResponse.Loading)

            when (val response =
                retrofit.getBikesOrderDetails(auth, orderID)) {
                is NetworkResponse.Success -> {
                    // Rewrapping the body re-types the result to this flow's error type.
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // A 500 drops whatever body the server sent and substitutes a fixed
                    // BaseResponse with code 500 and a readable message, so the collector always
                    // gets a non-null error body for this case.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    code = 500,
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

                    // The error is asserted non-null; a null here ends the flow with a
                    // NullPointerException instead of an emitted state.
                    emit(NetworkResponse.UnknownError(response.error!!))

                }

            }
        }

    suspend fun finishRoomReserve(auth: String, roomRentRequest: RoomRentRequest): Flow<NetworkResponse<RoomReserveResponse, BaseResponse?>> =
        flow {

            emit(NetworkResponse.Loading)

            when (val response =
                retrofit.finishRoomReserve(auth, roomRentRequest)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // Same 500 substitution as in getBikeOrderDetails.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    code = 500,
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

                    // Same non-null assertion as in getBikeOrderDetails.
                    emit(NetworkResponse.UnknownError(response.error!!))

                }

            }
        }

    suspend fun addSavedPlace(auth: String, addSavedPlaceRequest: AddSavedPlaceRequest): Flow<NetworkResponse<SavedLocationsResponse, BaseResponse?>> =
        flow {

            emit(NetworkResponse.Loading)

            when (val response =
                retrofit.addSavedPlace(auth, addSavedPlaceRequest)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // Same 500 substitution as in getBikeOrderDetails.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    code = 500,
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

                    // Same non-null assertion as in getBikeOrderDetails.
                    emit(NetworkResponse.UnknownError(response.error!!))

                }

            }
        }
}
