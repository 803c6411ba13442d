package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.CreateTripResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OrderRepository (private val retrofit: ServiceApi) : ProgressRequestBody.UploadCallbacks {

    suspend fun cancelDelivery(tripId: Int, auth: String, cancelReasonId: Int, cancelReason:String): Flow<NetworkResponse<CreateTripResponse, out BaseResponse>> {

      // Nothing below runs until the flow is collected, and each collection emits Loading and
      // sends a fresh cancel request.
      return flow {

          // Loading always comes first, so collectors can show progress before the single result
          // that follows.
          this.emit(NetworkResponse.Loading)
          // The service takes auth before tripId, the reverse of this method's parameter order.
          val response = retrofit.cancelDelivery(auth, tripId, cancelReasonId, cancelReason)
          // A response of any other type ends the flow after Loading with no result.
          if (response is NetworkResponse.Success) { this.emit(NetworkResponse.Success(response.body)) }
          else if (response is NetworkResponse.ApiError<*>) {
              // A server error body is replaced by a generic one
              if (response.code == 500) {
                  val baseResponse: BaseResponse? = BaseResponse(500, null, null, "500 Internal Server Error")
                  this.emit(NetworkResponse.ApiError(baseResponse, response.code))
              } else this.emit(NetworkResponse.ApiError(response.body, response.code))
          }
          else if (response is NetworkResponse.NetworkError) { this.emit(NetworkResponse.NetworkError(response.error)) }
          else if (response is NetworkResponse.UnknownError) {
              // The error is asserted non-null here, so a null error makes the flow throw instead
              // of emitting a result.
              this.emit(NetworkResponse.UnknownError(response.error!!)) }
      }



    }

    suspend fun cancelRoomRent(room_reservation_id: Int, auth: String, cancel_reason_id: Int, cancel_reason:String): Flow<NetworkResponse<out BaseResponse, out BaseResponse>>
    {

        return flow {

            this.emit(NetworkResponse.Loading)
            // The third argument is always "client_cancel"; only the reason id and text come from
            // the caller.
            val response = retrofit.cancelRoomRent(room_reservation_id, auth, "client_cancel", cancel_reason_id, cancel_reason)
            if (response is NetworkResponse.Success) { this.emit(NetworkResponse.Success(response.body)) }
            else if (response is NetworkResponse.ApiError<*>) {
                // A server error body is replaced by a generic one
                if (response.code == 500) {
                    val baseResponse: BaseResponse? = BaseResponse(500, null, null, "500 Internal Server Error")
                    this.emit(NetworkResponse.ApiError(baseResponse, response.code))
                } else this.emit(NetworkResponse.ApiError(response.body, response.code))
            }
            else if (response is NetworkResponse.NetworkError) { this.emit(NetworkResponse.NetworkError(response.error)) }
            else if (response is NetworkResponse.UnknownError) {
                this.emit(NetworkResponse.UnknownError(response.error!!)) }
        }

    }

    suspend fun cancelBikeRent(orderid: Int, auth: String, cancel_reason_id: Int, cancel_reason:String): Flow<NetworkResponse<out BaseResponse, out BaseResponse>>
    {

        return flow {

            this.emit(NetworkResponse.Loading)
            // The same fixed "client_cancel" value is sent as for room reservations.
            val response = retrofit.cancelBikeRent(orderid, auth, "client_cancel", cancel_reason_id, cancel_reason)
            if (response is NetworkResponse.Success) { this.emit(NetworkResponse.Success(response.body)) }
            else if (response is NetworkResponse.ApiError<*>) {
                // A server error body is replaced by a generic one
                if (response.code == 500) {
                    val baseResponse: BaseResponse? = BaseResponse(500, null, null, "500 Internal Server Error")
                    this.emit(NetworkResponse.ApiError(baseResponse, response.code))
                } else this.emit(NetworkResponse.ApiError(response.body, response.code))
            }
            else if (response is NetworkResponse.NetworkError) { this.emit(NetworkResponse.NetworkError(response.error)) }
            else if (response is NetworkResponse.UnknownError) {
                this.emit(NetworkResponse.UnknownError(response.error!!)) }
        }

    }


}
