/*
 * Creates a delivery order as a flow extension that emits Loading, then makes one call and
 * re-emits its outcome as the matching NetworkResponse variant. Whether the request has order
 * images picks the call: a plain request body or a multipart form. The repository supplies the
 * Retrofit service and the helpers that turn lists into multipart parts. The caller's auth string
 * is passed unchanged to whichever call is made.
 */
package com.belvotia.client.repo

import com.google.gson.Gson
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.requests.CreateDeliveryRequest
import com.belvotia.client.models.orders.responses.CreateDeliveryResponse
import com.belvotia.client.network.remote.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody

internal suspend fun FlowCollector<NetworkResponse<CreateDeliveryResponse, BaseResponse>>.createDeliveryOrderFlow(
    createDeliveryRequest: CreateDeliveryRequest,
    repository: OrderRepository,
    auth: String
) {
    emit(NetworkResponse.Loading)

    val response: NetworkResponse<CreateDeliveryResponse, BaseResponse>
    // order_images must not be null here; an empty list picks the plain request, and any image
    // switches to the multipart form.
    if (createDeliveryRequest.order_images!!.isEmpty()) {
        response = repository.retrofit.createDeliveryOrder(auth, createDeliveryRequest)
    } else {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // Add arrays
        createDeliveryRequest.expected_route?.let {
            // Each route point becomes two indexed form fields, so point 0 yields
            // expected_route[0][latitude] and expected_route[0][longitude].
            for (i in it.indices) {
                Gson().toJson(createDeliveryRequest.expected_route!![i]).toString()
                multipartBuilder.addFormDataPart("expected_route[$i][latitude]", createDeliveryRequest.expected_route!![i].latitude.toString())
                multipartBuilder.addFormDataPart("expected_route[$i][longitude]", createDeliveryRequest.expected_route!![i].longitude.toString())
            }
        }

        repository.convertArrayListToJsonArray(createDeliveryRequest.expected_route)

        // The delivery point and the four expected distance and time values must not be null.
        // Route parts are sent only when expected_route has entries, because OkHttp throws when
        // building a multipart body with no parts.
        response = repository.retrofit.createDeliveryOrderWithImages(
            auth,
            createDeliveryRequest.place_id,
            createDeliveryRequest.delivery_point!!.lat.toString(),
            createDeliveryRequest.delivery_point!!.lng.toString(),
            createDeliveryRequest.delivery_point!!.location.toString(),
            createDeliveryRequest.payment_type,
            createDeliveryRequest.order_details,
            createDeliveryRequest.client_comment,
            createDeliveryRequest.min_expected_distance!!,
            createDeliveryRequest.max_expected_distance!!,
            createDeliveryRequest.min_expected_time!!,
            createDeliveryRequest.max_expected_time!!,
            if (createDeliveryRequest.expected_route.isNullOrEmpty()) mutableListOf<MultipartBody.Part>() else multipartBuilder.build().parts.toMutableList(),
            repository.convertToMultipartArrayList("order_images[]", createDeliveryRequest.order_images!!)!!
        )
    }
    when (response) {
        is NetworkResponse.Success -> {
            emit(NetworkResponse.Success(response.body))
        }
        is NetworkResponse.NetworkError -> {
            emit(NetworkResponse.NetworkError(response.error))
        }
        is NetworkResponse.UnknownError -> {
            // The unknown-error case must carry a non-null error, or this throws.
            emit(NetworkResponse.UnknownError(response.error!!))
        }
        is NetworkResponse.ApiError -> {
            // A 500 response gets a fixed BaseResponse with code 500 and a readable message,
            // whatever body the server sent. Every other code passes the server's error body
            // through.
            if (response.code == 500) {
                emit(
                    NetworkResponse.ApiError(
                        BaseResponse(
                            500,
                            null,
                            null,
                            "500 Internal Server Error",
                            false,
                            false,
                            null,
                            null
                        ), response.code
                    )
                )
            } else {
                emit(NetworkResponse.ApiError(response.body, response.code))
            }
        }
    }
}
