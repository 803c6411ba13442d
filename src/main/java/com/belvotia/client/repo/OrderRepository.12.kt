package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.requests.CalcDeliverCostRequest
import com.belvotia.client.models.orders.responses.DeliveryOrderDetailsResponse
import com.belvotia.client.models.orders.responses.DeliveryOrdersResponse
import com.belvotia.client.models.orders.responses.OrderDeliveryPriceResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method wraps one ServiceApi call in a flow that emits Loading, then the result mapped to
 * the same NetworkResponse case.
 */
class OrderRepository @Inject constructor(
    val retrofit: ServiceApi

) : ProgressRequestBody.UploadCallbacks {



    suspend fun getMyDeliveryOrders(auth:String,
                                    statues:String,
                                    page:Int
    ): Flow<NetworkResponse<DeliveryOrdersResponse, BaseResponse>> =

        flow {
            // The flow is cold, so every collection emits Loading first and then repeats the
            // network call.
            emit(NetworkResponse.Loading)

            // The order type is always sent as "delivery"; only the status and page come from the
            // caller.
            val response = retrofit.getDeliveryOrders(auth,"delivery",statues,page)
            if (response is NetworkResponse.Success) {

                val res = response.body
                emit(NetworkResponse.Success(res))
            }

            else if (response is NetworkResponse.ApiError) {
                var errorResponse = response.body
                // A 500 discards whatever body the server sent and substitutes a fixed
                // BaseResponse, so collectors get a usable message; the original code is still
                // passed on.
                if (response.code == 500) {
                    errorResponse = BaseResponse(500,
                        message = "500 Internal Server Error")
                }
                emit(NetworkResponse.ApiError(errorResponse, response.code))
            }

            else if (response is NetworkResponse.NetworkError) {
                emit(NetworkResponse.NetworkError(response.error))
            }

            else if (response is NetworkResponse.UnknownError) {
                // If the error is null, the non-null assertion throws NullPointerException into
                // the collector instead of emitting.
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }


    suspend fun getDeliveryOrderDetails(auth:String,
                                        orderId:Int
    ): Flow<NetworkResponse<DeliveryOrderDetailsResponse, BaseResponse>> =

        flow {
            emit(NetworkResponse.Loading)

            val response = retrofit.getDeliveryOrderDetails(auth,orderId)
            if (response is NetworkResponse.Success) {

                val res = response.body
                emit(NetworkResponse.Success(res))
            }

            else if (response is NetworkResponse.ApiError) {
                var errorResponse = response.body
                // Same 500 substitution as in getMyDeliveryOrders.
                if (response.code == 500) {
                    errorResponse = BaseResponse(500,
                        message = "500 Internal Server Error")
                }
                emit(NetworkResponse.ApiError(errorResponse, response.code))
            }

            else if (response is NetworkResponse.NetworkError) {
                emit(NetworkResponse.NetworkError(response.error))
            }

            else if (response is NetworkResponse.UnknownError) {
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }

    suspend fun calcDeliveryCost(auth:String,
                                        calcDeliverCostRequest: CalcDeliverCostRequest
    ): Flow<NetworkResponse<OrderDeliveryPriceResponse, BaseResponse>> =

        flow {
            emit(NetworkResponse.Loading)

            val response = retrofit.calcDeliveryCost(auth,calcDeliverCostRequest)
            if (response is NetworkResponse.Success) {

                val res = response.body
                emit(NetworkResponse.Success(res))
            }

            else if (response is NetworkResponse.ApiError) {
                var errorResponse = response.body
                // Same 500 substitution; other error codes keep the server's body.
                if (response.code == 500) {
                    errorResponse = BaseResponse(500,
                        message = "500 Internal Server Error")
                }
                emit(NetworkResponse.ApiError(errorResponse, response.code))
            }

            else if (response is NetworkResponse.NetworkError) {
                emit(NetworkResponse.NetworkError(response.error))
            }

            else if (response is NetworkResponse.UnknownError) {
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }

}
