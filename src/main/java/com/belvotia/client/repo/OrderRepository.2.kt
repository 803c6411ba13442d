package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.PlaceCategoriesResponse
import com.belvotia.client.models.orders.responses.PlaceDetailsResponse
import com.belvotia.client.models.orders.responses.PlacesResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow that emits Loading and then exactly one result mapped from the
 * ServiceApi call.
 */
class OrderRepository(private val retrofit: ServiceApi): ProgressRequestBody.UploadCallbacks {

    suspend fun getCategories(auth:String): Flow<NetworkResponse<PlaceCategoriesResponse, BaseResponse>> =
        flow {
            // Loading always comes before the request starts. Because the flow is cold, each new
            // collect sends the request again.
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getCategories(auth)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // A 500 never passes the server's body through: callers get a fixed
                    // BaseResponse with code 500 and a stock message, and the status code is kept.
                    if(response.code == 500) {
                        emit(NetworkResponse.ApiError(BaseResponse(code = 500, error = "500 Internal Server Error"), response.code ))
                    }else{
                        emit(NetworkResponse.ApiError(response.body, response.code ))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    // If the UnknownError carries a null error, this throws inside the flow, so
                    // the collector gets the exception instead of an emitted UnknownError.
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }

    suspend fun getPlaces(auth:String, categoryId:Int, lat:Double, lng:Double, page:Int): Flow<NetworkResponse<PlacesResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getPlaces(auth,categoryId,lat, lng, page)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // Same 500 handling as in getCategories.
                    if(response.code == 500) {
                        emit(NetworkResponse.ApiError(BaseResponse(code = 500, error = "500 Internal Server Error"), response.code ))
                    }else{
                        emit(NetworkResponse.ApiError(response.body, response.code ))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    // Throws in the same way as getCategories when the error is null.
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }

    suspend fun getPlaceDetails(auth:String, placeId:Int, lat:Double, lng:Double): Flow<NetworkResponse<PlaceDetailsResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getPlaceDetails(auth,placeId,lat, lng)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // Same 500 handling as in getCategories.
                    if(response.code == 500) {
                        emit(NetworkResponse.ApiError(BaseResponse(code = 500, error = "500 Internal Server Error"), response.code ))
                    }else{
                        emit(NetworkResponse.ApiError(response.body, response.code ))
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
