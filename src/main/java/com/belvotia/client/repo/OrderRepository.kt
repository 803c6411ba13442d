package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.HotelsResponse
import com.belvotia.client.models.orders.responses.RoomDetailsResponse
import com.belvotia.client.models.orders.responses.RoomsResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow: the request runs only when the flow is collected, and runs
 * again on every new collection.
 */
class OrderRepository @Inject constructor(
    private val retrofit: ServiceApi,
) :ProgressRequestBody.UploadCallbacks{




    suspend fun getAllHotels(auth: String,page:Int): Flow<NetworkResponse<HotelsResponse, BaseResponse>> = flow {
        // Loading is emitted before the call suspends, so collectors can show progress before any
        // result arrives.
        emit(NetworkResponse.Loading)
        when(val response = retrofit.getAllHotles(auth,page)){
            is NetworkResponse.Success ->{
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError ->{
                // A 500 body is replaced by a generic error response
                if (response.code == 500){
                    val baseResponse = BaseResponse(
                        code = 500,
                        message = "500 Internal Server Error"
                    )
                    // The original status code is kept next to the substituted body, so callers
                    // can still branch on 500.
                    emit(NetworkResponse.ApiError(baseResponse,response.code))
                }else {
                    // Any other error status passes the server's own error body through unchanged.
                    emit(NetworkResponse.ApiError(response.body,response.code))
                }
            }
            is NetworkResponse.NetworkError ->{
                emit(NetworkResponse.NetworkError(response.error))
            }
            is  NetworkResponse.UnknownError ->{
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }
    }

    /**
     * Same Loading-then-result sequence and 500 substitution as getAllHotels. hotelId and page are
     * forwarded as given.
     */
    suspend fun getRooms(auth: String,hotelId:Int,page: Int): Flow<NetworkResponse<RoomsResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when(val response = retrofit.getRooms(auth,hotelId,page)){
            is NetworkResponse.Success ->{
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError ->{
                // A 500 body is dropped in favour of the fixed generic message, as in
                // getAllHotels.
                if (response.code == 500){
                    val baseResponse = BaseResponse(
                        code = 500,
                        message = "500 Internal Server Error"
                    )
                    emit(NetworkResponse.ApiError(baseResponse,response.code))
                }else {
                    emit(NetworkResponse.ApiError(response.body,response.code))
                }
            }
            is NetworkResponse.NetworkError ->{
                emit(NetworkResponse.NetworkError(response.error))
            }
            is  NetworkResponse.UnknownError ->{
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }
    }

    /**
     * One request per collection, with no paging. placeId is forwarded unchanged.
     */
    suspend fun getRoomDetails(auth: String,placeId:Int): Flow<NetworkResponse<RoomDetailsResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when(val response = retrofit.getRoomDetails(auth,placeId)){
            is NetworkResponse.Success ->{
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError ->{
                if (response.code == 500){
                    val baseResponse = BaseResponse(
                        code = 500,
                        message = "500 Internal Server Error"
                    )
                    emit(NetworkResponse.ApiError(baseResponse,response.code))
                }else {
                    emit(NetworkResponse.ApiError(response.body,response.code))
                }
            }
            is NetworkResponse.NetworkError ->{
                emit(NetworkResponse.NetworkError(response.error))
            }
            is  NetworkResponse.UnknownError ->{
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }
    }
}
