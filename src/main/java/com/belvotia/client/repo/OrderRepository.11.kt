/*
 * Each public method builds a cold flow that first emits a loading state, then makes one
 * ServiceApi call and turns its NetworkResponse into one final state. Most methods map the result
 * to Resource: success carries the body, API errors become a message built by
 * parseWebServiceErrorMessage from the status code and body errors, network errors give the
 * exception message and unknown errors its toString. Those flows run their upstream work on
 * Dispatchers.IO through flowOn. createDeliveryOrder instead re-emits NetworkResponse values, so
 * callers keep the error body and code. Nothing is requested until a collector subscribes, and
 * every new collection repeats the request.
 */
package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.requests.CreateDeliveryRequest
import com.belvotia.client.models.orders.responses.CheckCouponResponse
import com.belvotia.client.models.orders.responses.CreateDeliveryResponse
import com.belvotia.client.models.orders.responses.CreateTripResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Wraps the order-related network calls in flows that report
 * loading, success and error states.
 */
class OrderRepository(private val retrofit: ServiceApi) : ProgressRequestBody.UploadCallbacks {
    /**
     * The restaurant id goes out as an Int while limit stays a String; all four values are
     * forwarded to the API unchanged.
     */
    fun getResturauntOffers(
        authToken: String,
        resturantId: Int,
        query: String,
        limit: String
    ) = flow {
        // Loading carries no body, so the type argument is written out to fix the flow's element
        // type as Resource of ResturauntOffersResponse.
        emit(Resource.Loading<ResturauntOffersResponse>())
        // Exactly one more value follows Loading, chosen by the response branch, after which the
        // flow completes.
        when (val response = retrofit.getResturauntOffers(authToken, resturantId, query, limit)) {
            is NetworkResponse.Success -> emit(Resource.Success(response.body))
            is NetworkResponse.ApiError -> emit(
                Resource.Error(
                    parseWebServiceErrorMessage(
                        response.code, response.body.errors
                    )
                )
            )
            is NetworkResponse.NetworkError -> emit(Resource.Error(response.error.message))
            is NetworkResponse.UnknownError -> emit(Resource.Error(response.error.toString()))

        }
    }.flowOn(Dispatchers.IO)

    /**
     * The trip id is passed as a String, as given, along with the token.
     */
    fun checkPrivacy(authToken: String, tripId: String) = flow {
        emit(Resource.Loading<PrivacyQuestionResponse>())
        when (val response = retrofit.checkPrivacy(authToken, tripId)) {
            is NetworkResponse.Success -> emit(Resource.Success(response.body))
            is NetworkResponse.ApiError -> emit(
                Resource.Error(
                    parseWebServiceErrorMessage(
                        response.code, response.body.errors
                    )
                )
            )
            is NetworkResponse.NetworkError -> emit(Resource.Error(response.error.message))
            is NetworkResponse.UnknownError -> emit(Resource.Error(response.error.toString()))

        }
    }.flowOn(Dispatchers.IO)

    /**
     * Calls the API's numberCheck method and wraps its outcome the same way as the other Resource
     * flows.
     */
    fun documentNumberCheck(authToken: String, documentNumber: String) = flow {
        emit(Resource.Loading<DocumentNumberCheckResponse>())
        when (val response = retrofit.numberCheck(authToken, documentNumber)) {
            is NetworkResponse.Success -> emit(Resource.Success(response.body))
            is NetworkResponse.ApiError -> emit(
                Resource.Error(
                    parseWebServiceErrorMessage(
                        response.code, response.body.errors
                    )
                )
            )
            is NetworkResponse.NetworkError -> emit(Resource.Error(response.error.message))
            is NetworkResponse.UnknownError -> emit(Resource.Error(response.error.toString()))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Nullable arguments such as couponId, categoryId, promotionId and schedularDate are sent as
     * null when absent; for example, isSchedular false with schedularDate null yields isScheduler
     * false and scheduledTime null, and no check ties the two together.
     */
    fun createOrder(
        authToken: String,
        resturantID: Int,
        couponId: Int?,
        pickupId: String,
        categoryId: Int?,
        specialRequirements: String?,
        isSchedular: Boolean,
        schedularDate: String?,
        promotionId: Int?,
        paymentMethod: String
    ) = flow {
        emit(Resource.Loading<OrderResponse>())
        // The Kotlin parameters are copied into the snake_case fields of OrderBody, and the token
        // is passed after the body.
        when (val response = retrofit.createOrder(
            OrderBody(
                promotion_id = promotionId,
                payment_method = paymentMethod,
                resturant_id = resturantID,
                coupon_id = couponId,
                category_id = categoryId,
                pickup_id = pickupId,
                special_requirements = specialRequirements,
                isScheduler = isSchedular,
                scheduledTime = schedularDate
            ), authToken
        )) {
            is NetworkResponse.Success -> emit(Resource.Success(response.body))
            is NetworkResponse.ApiError -> emit(
                Resource.Error(
                    parseWebServiceErrorMessage(
                        response.code, response.body.errors
                    )
                )
            )
            is NetworkResponse.NetworkError -> emit(Resource.Error(response.error.message))
            is NetworkResponse.UnknownError -> emit(Resource.Error(response.error.toString()))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the Resource methods, this flow has no flowOn, so the API call runs in the
     * collector's coroutine context.
     */
    suspend fun createDeliveryOrder(
        auth: String, createDeliveryRequest: CreateDeliveryRequest
    ): Flow<NetworkResponse<CreateDeliveryResponse, BaseResponse>> = flow {
        // Loading is emitted as the NetworkResponse object itself, so collectors see the same
        // sealed type for every state.
        emit(NetworkResponse.Loading)
        when (val response = retrofit.createDeliveryOrder(
            createDeliveryRequest, auth
        )) {
            is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))
            is NetworkResponse.ApiError -> {
                // A 500 response is reported with a generic error body.
                if (response.code == 500) {
                    // The server's own body is dropped here; the status code 500 is still passed
                    // as the second argument.
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(500, null, null, "500 Internal Server Error"),
                            response.code
                        )
                    )
                } else {
                    // For every other error code the original body and code are forwarded
                    // untouched.
                    emit(NetworkResponse.ApiError(response.body, response.code))
                }
            }
            is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))
            is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
        }
    }

    /**
     * Here the restaurant id is a String and sort may be null; both go straight to the API call.
     */
    fun getReturantTripRatings(
        authToken: String,
        RestaurantId: String,
        sort: String?
    ) = flow {
        emit(Resource.Loading<ResturantTripRatingsResponse>())
        // Named arguments bind each value to its ServiceApi parameter whatever order that
        // parameter list uses.
        when (val response = retrofit.getRestaurantTripRating(
            restaurantId = RestaurantId, sort = sort, token = authToken
        )) {
            is NetworkResponse.Success -> emit(Resource.Success(response.body))
            is NetworkResponse.ApiError -> emit(
                Resource.Error(
                    parseWebServiceErrorMessage(
                        response.code, response.body.errors
                    )
                )
            )
            is NetworkResponse.NetworkError -> emit(Resource.Error(response.error.message))
            is NetworkResponse.UnknownError -> emit(Resource.Error(response.error.toString()))

        }
    }.flowOn(Dispatchers.IO)

    override fun onProgressUpdate(percentage: Int) {
        TODO("Not yet implemented")
    }

}
