/*
 * Wraps the directions route request in a cold flow that, once collected, emits a loading state
 * and then a single outcome mapped from the API's NetworkResponse. Success bodies pass through
 * unchanged. A 500 API error gets a fixed BaseResponse body, and other errors are re-emitted with
 * their original body and code.
 */
package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.others.LocationDirectionsResponse
import com.belvotia.client.network.DirectionsApi
import com.belvotia.client.network.remote.NetworkResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class DirectionsRepository @Inject constructor(private val retrofit: DirectionsApi) {
    suspend fun getAllDirectionsPoints(
        mode: String,
        preference: String,
        origin: String,
        destination: String,
        key: String
    ) = flow<NetworkResponse<LocationDirectionsResponse, Any>> {
        emit(NetworkResponse.Loading)

        when (val response =
            retrofit.getMapDirectionsRoutes(mode, preference, origin, destination, key)) {
            is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))
            is NetworkResponse.ApiError -> if (response.code == 500) {
                // The error type is Any, so a 500 carries this BaseResponse while other codes keep
                // whatever body the API returned. Collectors must handle both.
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
