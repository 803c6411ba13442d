/*
 * Most methods wrap one order-related call on the injected ServiceApi in a cold Kotlin Flow that
 * first emits Loading and then at most one mapped result. Calling a method only builds the flow;
 * the service call runs each time the flow is collected, on the collector's coroutine. Results
 * keep their variant: Success passes the body through, NetworkError and UnknownError pass their
 * error on, and ApiError keeps the server's body unless the status is exactly 500, when a locally
 * built BaseResponse replaces it. The class also builds multipart image parts and a JSON route
 * array, and acts as the upload progress callback for those parts.
 */
package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.requests.AddSavedPlaceRequest
import com.belvotia.client.models.orders.requests.BikeRentRequest
import com.belvotia.client.models.orders.requests.CalcDeliverCostRequest
import com.belvotia.client.models.orders.requests.CalcPeriodRequest
import com.belvotia.client.models.orders.requests.CreateDeliveryRequest
import com.belvotia.client.models.orders.requests.CreateTripRequest
import com.belvotia.client.models.orders.requests.RoomRentRequest
import com.belvotia.client.models.orders.responses.AllReviewsResponse
import com.belvotia.client.models.orders.responses.BikeDetailsResponse
import com.belvotia.client.models.orders.responses.BikeOrderDetailsResponse
import com.belvotia.client.models.orders.responses.BikeOrdersResponse
import com.belvotia.client.models.orders.responses.BikeReserveResponse
import com.belvotia.client.models.orders.responses.BikesResponse
import com.belvotia.client.models.orders.responses.CalcPeriodResponse
import com.belvotia.client.models.orders.responses.CancelReasonsResponse
import com.belvotia.client.models.orders.responses.CarPackagesResponse
import com.belvotia.client.models.orders.responses.CheckCouponResponse
import com.belvotia.client.models.orders.responses.CreateDeliveryResponse
import com.belvotia.client.models.orders.responses.CreateTripResponse
import com.belvotia.client.models.orders.responses.DeliveryOrderDetailsResponse
import com.belvotia.client.models.orders.responses.DeliveryOrdersResponse
import com.belvotia.client.models.orders.responses.GetTripsResponse
import com.belvotia.client.models.orders.responses.HotelsResponse
import com.belvotia.client.models.orders.responses.OrderDeliveryPriceResponse
import com.belvotia.client.models.orders.responses.PlaceCategoriesResponse
import com.belvotia.client.models.orders.responses.PlaceDetailsResponse
import com.belvotia.client.models.orders.responses.PlacesResponse
import com.belvotia.client.models.orders.responses.RoomDetailsResponse
import com.belvotia.client.models.orders.responses.RoomOrderDetailsResponse
import com.belvotia.client.models.orders.responses.RoomOrdersResponse
import com.belvotia.client.models.orders.responses.RoomReserveResponse
import com.belvotia.client.models.orders.responses.RoomsResponse
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import com.belvotia.client.models.orders.responses.StationsResponse
import com.belvotia.client.models.others.LatLngPostOrder
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Built by the injector with the ServiceApi. It holds no mutable state of its own, so flows
 * returned to different callers share nothing except the service instance.
 */
class OrderRepository @Inject constructor(
    internal val retrofit: ServiceApi,
) :ProgressRequestBody.UploadCallbacks{




    /**
     * Forwards auth and page to retrofit.getAllHotles unchanged, so paging starts wherever the
     * service counts from. Calling getAllHotels neither suspends nor sends anything, because its
     * body is just the flow builder. The request runs once per collect, so collecting twice
     * fetches twice.
     */
    suspend fun getAllHotels(auth: String,page:Int): Flow<NetworkResponse<HotelsResponse, BaseResponse>> = flow {
        // Loading goes out before the request starts, so a collector can show progress even if the
        // call then fails at once.
        emit(NetworkResponse.Loading)
        // The result is bound as the when subject so smart casts expose body, code and error in
        // each branch. Each branch emits a new instance of the same variant built from the fields
        // of the one received.
        when(val response = retrofit.getAllHotles(auth,page)){
            is NetworkResponse.Success ->{
                // The success body is emitted as received, with no check or transformation in
                // between.
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError ->{
                // A 500 body is replaced by a generic error response
                if (response.code == 500){
                    // Only the exact status 500 is rewritten. A 502 or 503, for example, falls
                    // through to the else branch and keeps the server's own body.
                    val baseResponse = BaseResponse(
                        code = 500,
                        message = "500 Internal Server Error"
                    )
                    // The emitted code comes from response.code, which is 500 in this branch, so
                    // collectors see ApiError with the generic body and 500.
                    emit(NetworkResponse.ApiError(baseResponse,response.code))
                }else {
                    // Any other status passes through untouched: a 422 with a validation body
                    // reaches the collector as ApiError with that body and 422.
                    emit(NetworkResponse.ApiError(response.body,response.code))
                }
            }
            is NetworkResponse.NetworkError ->{
                emit(NetworkResponse.NetworkError(response.error))
            }
            is  NetworkResponse.UnknownError ->{
                // The !! turns a null error into a NullPointerException thrown inside the flow.
                // That exception reaches the collector from collect instead of being emitted as an
                // UnknownError state.
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }
    }

    /**
     * Loads one page of rooms for the hotel given by hotelId; the three arguments go to
     * retrofit.getRooms in the same order. Nothing is cached here, so each collection repeats the
     * request for that page.
     */
    suspend fun getRooms(auth: String,hotelId:Int,page: Int): Flow<NetworkResponse<RoomsResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when(val response = retrofit.getRooms(auth,hotelId,page)){
            is NetworkResponse.Success ->{
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError ->{
                // Worked case: a 404 with body B emits Loading, then ApiError(B, 404). A 500 emits
                // Loading, then ApiError with the locally built BaseResponse and 500.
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
     * The id parameter is named placeId here and is passed as the second argument of
     * retrofit.getRoomDetails. No local check is made on it, so a zero or negative id is sent as
     * given and any rejection comes back as whatever variant the service returns.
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


    /**
     * Needs only the auth value. Unlike getPlaces, there is no page or location parameter.
     */
    suspend fun getCategories(auth:String): Flow<NetworkResponse<PlaceCategoriesResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getCategories(auth)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    if(response.code == 500) {
                        // The generic body is built inline, with the same code and text as in
                        // every other method. From this body alone, a collector cannot tell which
                        // endpoint failed.
                        emit(NetworkResponse.ApiError(BaseResponse(code = 500, message = "500 Internal Server Error"), response.code ))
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

    /**
     * Sends categoryId, the caller's latitude and longitude, and page to retrofit.getPlaces in
     * that order. lat and lng are Doubles passed without rounding or range checks, so values
     * outside -90..90 or -180..180 reach the service as given. Swapping them at a call site still
     * compiles.
     */
    suspend fun getPlaces(auth:String, categoryId:Int, lat:Double, lng:Double, page:Int): Flow<NetworkResponse<PlacesResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getPlaces(auth,categoryId,lat, lng, page)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    if(response.code == 500) {
                        emit(NetworkResponse.ApiError(BaseResponse(code = 500, message = "500 Internal Server Error"), response.code ))
                    }else{
                        emit(NetworkResponse.ApiError(response.body, response.code ))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // The transport error is carried through unchanged, so the collector receives
                    // the same error object the service produced.
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }

    /**
     * placeId and the caller's position are forwarded in that order, and there is no page
     * parameter. The response type is PlaceDetailsResponse rather than the paged PlacesResponse.
     */
    suspend fun getPlaceDetails(auth:String, placeId:Int, lat:Double, lng:Double): Flow<NetworkResponse<PlaceDetailsResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getPlaceDetails(auth,placeId,lat, lng)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    if(response.code == 500) {
                        emit(NetworkResponse.ApiError(BaseResponse(code = 500, message = "500 Internal Server Error"), response.code ))
                    }else{
                        emit(NetworkResponse.ApiError(response.body, response.code ))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    // As in the other methods, a null error inside UnknownError fails at the !!
                    // instead of being emitted.
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }

    // Flows that load stations and bikes from the network and emit each result as a NetworkResponse.

    suspend fun getStationsForSelectedBike(
        auth: String,
        lat: Double,
        lng: Double,
        bike_id: Int
    ): Flow<NetworkResponse<StationsResponse, BaseResponse>> =
        flow {
            // bike_id goes last, after lat and lng, to retrofit.getStationsBySelectedBike. lat and
            // lng are both Double, so exchanging them compiles and silently sends a different
            // position.
            emit(NetworkResponse.Loading)
            // The result is stored in a local before the when; this reads it once and matches
            // exactly as a bound when subject would.
            val response = retrofit.getStationsBySelectedBike(auth, lat, lng, bike_id)
            when (response) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        // Here 500 is the first positional argument of BaseResponse and only the
                        // message is named; the other methods name code explicitly.
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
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
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }

    /**
     * Loads one page of the whole bike list. Only auth and page are sent, with no station or
     * location parameter, unlike getBikesBySelectedStation and getStationsForSelectedBike.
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
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
                                    message = "500 Internal Server Error"
                                ), response.code
                            )
                        )
                    } else {
                        // Any non-500 error, such as 401 or 404, keeps the server's body so the
                        // collector can read its details.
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
     * Returns the same BikesResponse type as getBikes, so one handler can consume both lists.
     * stationID and page are forwarded after auth in that order.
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
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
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
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }





    /**
     * Looks up a single bike by bikeID. The named-argument style below (body =, error =) produces
     * the same values as the positional forms in the methods above.
     */
    suspend fun getBikeDetails(auth: String,
                                   bikeID: Int)
            : Flow<NetworkResponse<BikeDetailsResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.getBikeDetails(auth,bikeID)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                if (response.code == 500) {
                    val baseResponse = BaseResponse(code = 500, message =
                     "500 Internal Server Error"
                    )
                    // body is named and the code follows positionally. Kotlin accepts a positional
                    // argument after a named one only when the named one sits in its own position,
                    // which body does here; reordering these arguments would break that.
                    emit(
                            NetworkResponse.ApiError(
                                body = baseResponse,
                                response.code
                            )
                    )
                } else {
                    emit(
                            NetworkResponse.ApiError(
                                body = response.body,
                                response.code
                            )
                    )
                }
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(error = response.error))
            }
            is NetworkResponse.UnknownError -> {
                emit(NetworkResponse.UnknownError(error = response.error!!))
            }
        }
    }

    /**
     * Sends the BikeRentRequest to retrofit.finishBikeReserve with no checks in this method.
     * Because the flow is cold, collecting it twice sends the reservation twice, so collectors
     * should not restart it casually.
     */
    suspend fun finishBikeReserve(auth: String
                           ,bikeRentRequest: BikeRentRequest
    ): Flow<NetworkResponse<BikeReserveResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.finishBikeReserve(auth,bikeRentRequest)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                if (response.code == 500) {
                    val baseResponse = BaseResponse(code = 500, message =
                     "500 Internal Server Error"
                    )
                    emit(
                            NetworkResponse.ApiError(
                                body = baseResponse,
                                response.code
                            )
                    )
                } else {
                    emit(
                            NetworkResponse.ApiError(
                                body = response.body,
                                response.code
                            )
                    )
                }
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(error = response.error))
            }
            is NetworkResponse.UnknownError -> {
                emit(NetworkResponse.UnknownError(error = response.error!!))
            }
        }
    }


    /**
     * statues is a free string forwarded as the second argument, with page after it. No set of
     * accepted values is checked here, so an unexpected value is left for the service to answer.
     */
    suspend fun getRoomOrders(auth: String,
                                  statues: String,
                                  page:Int)
            : Flow<NetworkResponse<RoomOrdersResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.getRoomOrders(auth,statues,page)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                if (response.code == 500) {
                    val baseResponse = BaseResponse(code = 500, message =
                     "500 Internal Server Error"
                    )
                    emit(
                            NetworkResponse.ApiError(
                                body = baseResponse,
                                response.code
                            )
                    )
                } else {
                    emit(
                            NetworkResponse.ApiError(
                                body = response.body,
                                response.code
                            )
                    )
                }
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(error = response.error))
            }
            is NetworkResponse.UnknownError -> {
                emit(NetworkResponse.UnknownError(error = response.error!!))
            }
        }
    }



    suspend fun calcPeriod(
        auth: String,
        calcPeriodRequest: CalcPeriodRequest
    ): Flow<NetworkResponse<CalcPeriodResponse, BaseResponse>> {
        // The flow is returned from a block body, but it behaves like the expression-bodied
        // methods. The when below ends with an empty else, so any variant other than the four
        // handled, such as a Loading returned by the service, emits nothing more and the flow
        // completes after the first Loading.
        return flow {
            emit(NetworkResponse.Loading)
            // The explicit type on response fixes the generic parameters, so the variants matched
            // below are those of NetworkResponse<CalcPeriodResponse, BaseResponse>.
            when (val response: NetworkResponse<CalcPeriodResponse, BaseResponse> =
                retrofit.calcPeriod(auth, calcPeriodRequest)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }

                is NetworkResponse.ApiError -> {
                    // A server failure replaces the error body with a generic message
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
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
                    emit(NetworkResponse.UnknownError(response.error!!))
                }

                else -> {}
            }
        }
    }


    /**
     * Same mapping as calcPeriod, but the request goes to retrofit.roomCalcPeriod. The two methods
     * share both the request type and the response type, so calling the wrong one still compiles.
     */
    suspend fun roomRentCalcPeriod(
        auth: String,
        calcPeriodRequest: CalcPeriodRequest
    ): Flow<NetworkResponse<CalcPeriodResponse, BaseResponse>> {
        return flow {
            emit(NetworkResponse.Loading)
            when (val response: NetworkResponse<CalcPeriodResponse, BaseResponse> =
                retrofit.roomCalcPeriod(auth, calcPeriodRequest)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }

                is NetworkResponse.ApiError -> {
                    // For 500 the server's body is discarded, so any detail it gave about why the
                    // period could not be computed never reaches the collector.
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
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
                    emit(NetworkResponse.UnknownError(response.error!!))
                }

                else -> {}
            }
        }
    }


    /**
     * statues and page are forwarded after auth to retrofit.getBikesOrders. Like calcPeriod, this
     * method keeps an empty else, so an unhandled variant ends the flow right after Loading.
     */
    suspend fun getBikesOrders(
        auth: String,
        statues: String,
        page: Int
    ): Flow<NetworkResponse<BikeOrdersResponse, BaseResponse>> {
        return flow {
            emit(NetworkResponse.Loading)
            when (val response: NetworkResponse<BikeOrdersResponse, BaseResponse> =
                retrofit.getBikesOrders(
                    auth,
                    statues,
                    page
                )) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }

                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    500,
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
                    emit(NetworkResponse.UnknownError(response.error!!))
                }

                else -> {}
            }
        }
    }

    /**
     * Fetches one bike order by orderID through retrofit.getBikesOrderDetails. Its
     * BikeOrderDetailsResponse is the same type that changeBikeReserveStatues emits.
     */
    suspend fun getBikeOrderDetails(auth: String, orderID: Int): Flow<NetworkResponse<BikeOrderDetailsResponse, BaseResponse>> =
        flow {

            emit(NetworkResponse.Loading)

            when (val response =
                retrofit.getBikesOrderDetails(auth, orderID)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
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

                    emit(NetworkResponse.UnknownError(response.error!!))

                }

            }
        }

    /**
     * Sends the RoomRentRequest to retrofit.finishRoomReserve. As with finishBikeReserve, every
     * collection repeats the call, so a restarted collector sends the reservation again.
     */
    suspend fun finishRoomReserve(auth: String, roomRentRequest: RoomRentRequest): Flow<NetworkResponse<RoomReserveResponse, BaseResponse>> =
        flow {

            emit(NetworkResponse.Loading)

            when (val response =
                retrofit.finishRoomReserve(auth, roomRentRequest)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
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

                    emit(NetworkResponse.UnknownError(response.error!!))

                }

            }
        }

    /**
     * Sends the AddSavedPlaceRequest and yields a SavedLocationsResponse, the same type
     * getSavedPlaces returns.
     */
    suspend fun addSavedPlace(auth: String, addSavedPlaceRequest: AddSavedPlaceRequest): Flow<NetworkResponse<SavedLocationsResponse, BaseResponse>> =
        flow {

            emit(NetworkResponse.Loading)

            when (val response =
                retrofit.addSavedPlace(auth, addSavedPlaceRequest)) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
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

                    emit(NetworkResponse.UnknownError(response.error!!))

                }

            }
        }


    /**
     * type is nullable, and a null is handed to retrofit.getSavedPlaces without any substitution
     * here.
     */
    suspend fun getSavedPlaces(
        auth: String,
        type: String?
    ): Flow<NetworkResponse<SavedLocationsResponse, BaseResponse>> {
        return flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getSavedPlaces(auth, type)) {
                is NetworkResponse.Success -> {
                    val data = response.body
                    emit(NetworkResponse.Success(data))
                }
                is NetworkResponse.ApiError -> {
                    // For status 500 the server's body is dropped and replaced by a fixed
                    // BaseResponse with code 500, so collectors see the same error whatever
                    // the server sent.
                    if (response.code == 500) {
                        // Unlike most methods, this one puts the fixed text into the errors
                        // argument rather than message. A collector that reads message for the
                        // text will not find it in this body.
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    errors = "500 Internal Server Error",
                                    code = 500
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


    /**
     * This is the only flow method without an auth value. The four bounds are sent as strings in
     * the order minDistance, maxDistance, minTime, maxTime, and nothing checks that a minimum is
     * below its maximum, so "5" and "2" are sent as given.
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
                        // Uses the same errors-argument form as getSavedPlaces, so the fixed text
                        // sits in errors here too.
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    errors = "500 Internal Server Error",
                                    code = 500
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


    /**
     * Sends the CreateTripRequest and yields a CreateTripResponse. getTrip, cancelTrip,
     * cancelDelivery and rateTrip emit the same success type. A second collection sends the trip
     * request again.
     */
    suspend fun createTrip(
        auth: String,
        createTripRequest: CreateTripRequest
    ): Flow<NetworkResponse<CreateTripResponse, BaseResponse>> {
        return flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.createTrip(auth, createTripRequest)) {
                is NetworkResponse.Success -> {
                    val data = response.body
                    emit(NetworkResponse.Success(data))
                }
                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        // The 500 body again puts its text in errors, as getSavedPlaces and
                        // getCarPackagesPrice do.
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    errors = "500 Internal Server Error",
                                    code = 500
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


    // Flow-based calls that load room order details and cancel reasons and that cancel a trip,
    // each mapping the service response onto the emitted network states.

    suspend fun getRoomOrderDetails(auth: String, orderId: Int): Flow<NetworkResponse<RoomOrderDetailsResponse, BaseResponse>> =
        flow {
            // orderId is passed as the second argument of retrofit.getRoomOrderDetails. The
            // single-expression branches below behave the same as the block branches elsewhere.
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getRoomOrderDetails(auth, orderId)) {
                is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))

                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        // 500 is passed positionally and the text is passed as message.
                        val baseResponse = BaseResponse(500, message = "500 Internal Server Error")

                        emit(NetworkResponse.ApiError(baseResponse, response.code))
                    } else {
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
                }

                is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))

                is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
            }
        }

    /**
     * Needs only the auth value. Nothing is cached here, so every collection fetches the list
     * again.
     */
    suspend fun getCancelReasons(auth: String): Flow<NetworkResponse<CancelReasonsResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getCancelReasons(auth)) {
                is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))

                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        val baseResponse = BaseResponse(500, message = "500 Internal Server Error")

                        emit(NetworkResponse.ApiError(baseResponse, response.code))
                    } else {
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
                }

                is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))

                is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
            }
        }

    /**
     * Parameters arrive as tripId, auth, cancelReasonId and are forwarded in that same order.
     * tripId and cancelReasonId are both Int, so swapping them at a call site compiles and sends
     * the wrong ids.
     */
    suspend fun cancelTrip(
        tripId: Int,
        auth: String,
        cancelReasonId: Int
    ): Flow<NetworkResponse<CreateTripResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.cancelTrip(tripId, auth, cancelReasonId)) {
                is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))

                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        val baseResponse = BaseResponse(500, message = "500 Internal Server Error")

                        emit(NetworkResponse.ApiError(baseResponse, response.code))
                    } else {
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
                }

                is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))

                is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
            }
        }



    /**
     * Takes tripId before auth but passes them to retrofit.cancelDelivery as auth, tripId,
     * cancelReasonId, cancelReason; keep that order if either signature changes. The error type is
     * projected out BaseResponse, so collectors can treat an error body only as some BaseResponse.
     */
    suspend fun cancelDelivery(tripId: Int, auth: String, cancelReasonId: Int, cancelReason:String): Flow<NetworkResponse<CreateTripResponse, out BaseResponse>> {

      return flow {

          // this.emit is the same collector emit used elsewhere. The if-else chain below checks
          // the same four variants as a when, and any other variant emits nothing further.
          this.emit(NetworkResponse.Loading)
          val response = retrofit.cancelDelivery(auth, tripId, cancelReasonId, cancelReason)
          if (response is NetworkResponse.Success) { this.emit(NetworkResponse.Success(response.body)) }
          else if (response is NetworkResponse.ApiError) {
              // A server error body is replaced by a generic one
              if (response.code == 500) {
                  // This four-argument constructor call puts 500 first and the text fourth, with
                  // nulls in between. Which fields these fill is fixed by BaseResponse's parameter
                  // order, so reordering that class changes what collectors see.
                  val baseResponse: BaseResponse = BaseResponse(500, null, null, "500 Internal Server Error")
                  this.emit(NetworkResponse.ApiError(baseResponse, response.code))
              } else this.emit(NetworkResponse.ApiError(response.body, response.code))
          }
          else if (response is NetworkResponse.NetworkError) { this.emit(NetworkResponse.NetworkError(response.error)) }
          else if (response is NetworkResponse.UnknownError) {
              this.emit(NetworkResponse.UnknownError(response.error!!)) }
      }



    }

    /**
     * Adds the fixed string "client_cancel" as the third service argument, between auth and the
     * reason id. Both type arguments are projected out BaseResponse, so even the success body is
     * visible only as some BaseResponse.
     */
    suspend fun cancelRoomRent(room_reservation_id: Int, auth: String, cancel_reason_id: Int, cancel_reason:String): Flow<NetworkResponse<out BaseResponse, out BaseResponse>>
    {

        return flow {

            this.emit(NetworkResponse.Loading)
            // The reason is sent both as an id and as free text. Neither is checked here, so an
            // empty cancel_reason goes through as an empty string.
            val response = retrofit.cancelRoomRent(room_reservation_id, auth, "client_cancel", cancel_reason_id, cancel_reason)
            if (response is NetworkResponse.Success) { this.emit(NetworkResponse.Success(response.body)) }
            else if (response is NetworkResponse.ApiError) {
                // A server error body is replaced by a generic one
                if (response.code == 500) {
                    val baseResponse: BaseResponse = BaseResponse(500, null, null, "500 Internal Server Error")
                    this.emit(NetworkResponse.ApiError(baseResponse, response.code))
                } else this.emit(NetworkResponse.ApiError(response.body, response.code))
            }
            else if (response is NetworkResponse.NetworkError) { this.emit(NetworkResponse.NetworkError(response.error)) }
            else if (response is NetworkResponse.UnknownError) {
                this.emit(NetworkResponse.UnknownError(response.error!!)) }
        }

    }

    /**
     * Mirrors cancelRoomRent with orderid in place of the room reservation id and
     * retrofit.cancelBikeRent as the target. It also sends "client_cancel" in third place.
     */
    suspend fun cancelBikeRent(orderid: Int, auth: String, cancel_reason_id: Int, cancel_reason:String): Flow<NetworkResponse<out BaseResponse, out BaseResponse>>
    {

        return flow {

            this.emit(NetworkResponse.Loading)
            val response = retrofit.cancelBikeRent(orderid, auth, "client_cancel", cancel_reason_id, cancel_reason)
            if (response is NetworkResponse.Success) { this.emit(NetworkResponse.Success(response.body)) }
            else if (response is NetworkResponse.ApiError) {
                // A server error body is replaced by a generic one
                if (response.code == 500) {
                    val baseResponse: BaseResponse = BaseResponse(500, null, null, "500 Internal Server Error")
                    this.emit(NetworkResponse.ApiError(baseResponse, response.code))
                } else this.emit(NetworkResponse.ApiError(response.body, response.code))
            }
            else if (response is NetworkResponse.NetworkError) { this.emit(NetworkResponse.NetworkError(response.error)) }
            else if (response is NetworkResponse.UnknownError) {
                this.emit(NetworkResponse.UnknownError(response.error!!)) }
        }

    }



    // Flow-based requests that emit a loading state and then the mapped network result
    // for bike reservation status changes, trip lists and trip orders.

    suspend fun changeBikeReserveStatues(
        orderid: Int, auth: String, statues: String,
    ): Flow<NetworkResponse<BikeOrderDetailsResponse, BaseResponse>> = flow {
        // The new state is whatever string statues holds, sent after orderid and auth with no
        // local check. The reply has the same type as getBikeOrderDetails.
        emit(NetworkResponse.Loading)
        when (val response =
            retrofit.changeBikeStatues(orderid, auth, statues)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                // A 500 response drops the server's body and sends a fixed BaseResponse with
                // code 500, so collectors always get a status and message. Any other error
                // code passes the server's body and code through unchanged.
                if (response.code == 500) {
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                code = 500,
                                message = "500 Internal Server Error",
                            ), response.code
                        )
                    )
                } else emit(NetworkResponse.ApiError(response.body, response.code))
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
     * Sends the literal "trip" as the second argument, followed by statues, with no page.
     * getTripsOrders sends the same literal and adds a page number.
     */
    suspend fun getTrips(
        auth: String,
        statues: String,
    ): Flow<NetworkResponse<GetTripsResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.getTrips(auth, "trip", statues)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                if (response.code == 500) {
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                code = 500,
                                message = "500 Internal Server Error",
                            ), response.code
                        )
                    )
                } else emit(NetworkResponse.ApiError(response.body, response.code))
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
     * Returns the same GetTripsResponse as getTrips but goes through
     * retrofit.getTripsOrdersWithPagination, with page as the fourth argument. For page 2 the call
     * is (auth, "trip", statues, 2).
     */
    suspend fun getTripsOrders(
        auth: String,
        statues: String,
        page: Int,
    ): Flow<NetworkResponse<GetTripsResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.getTripsOrdersWithPagination(auth, "trip", statues, page)) {
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                if (response.code == 500) {
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                code = 500,
                                message = "500 Internal Server Error",
                            ), response.code
                        )
                    )
                } else emit(NetworkResponse.ApiError(response.body, response.code))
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
     * Sends the entered code to retrofit.checkCoupon exactly as typed, with no trimming or case
     * change. " ab " and "AB" therefore reach the service as different strings.
     */
    suspend fun checkCoupon(
        auth: String,
        code: String
    ): Flow<NetworkResponse<CheckCouponResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.checkCoupon(
            auth, code
        )) {
            is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))
            is NetworkResponse.ApiError -> {
                // A 500 response is reported with a generic error body.
                if (response.code == 500) {
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(500, null, null, "500 Internal Server Error"),
                            response.code
                        )
                    )
                } else {
                    emit(NetworkResponse.ApiError(response.body, response.code))
                }
            }
            is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))
            is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))
        }
    }

    /**
     * This flow has no flowOn, so the request runs on the collector's dispatcher. The order goes
     * as JSON, or as a multipart form when it carries images (see createDeliveryOrderFlow).
     */
    suspend fun createDeliveryOrder(
        auth: String, createDeliveryRequest: CreateDeliveryRequest
    ): Flow<NetworkResponse<CreateDeliveryResponse, BaseResponse>> = flow {
        // All emissions, including whether a Loading comes first, happen inside
        // createDeliveryOrderFlow; this block only hands it the request, the repository and auth.
        // Receiving the repository gives that function access to retrofit and the two internal
        // converters, since internal members are visible within the module.
        createDeliveryOrderFlow(createDeliveryRequest, this@OrderRepository, auth)
    }

    /**
     * Loads one trip by tripId. Unlike createTrip, it takes tripId before auth and passes them to
     * the service in that order.
     */
    suspend fun getTrip(
        tripId: Int,
        auth: String
    ): Flow<NetworkResponse<CreateTripResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.getTrip(tripId, auth)) {
            is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))
            is NetworkResponse.ApiError -> {
                // A 500 response is reported with a generic error body.
                if (response.code == 500) {
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(500, null, null, "500 Internal Server Error"),
                            response.code
                        )
                    )
                } else {
                    emit(NetworkResponse.ApiError(response.body, response.code))
                }
            }
            is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))
            is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))

        }
    }

    /**
     * rate is a String, not a number, so a value such as "4.5" or "five" is forwarded untouched
     * along with review. Nothing here checks its range.
     */
    suspend fun rateTrip(
        auth: String, tripId: Int, rate: String, review: String
    ): Flow<NetworkResponse<CreateTripResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        when (val response = retrofit.rateTrip(
            auth, tripId, rate, review
        )) {
            is NetworkResponse.Success -> emit(NetworkResponse.Success(response.body))
            is NetworkResponse.ApiError -> {
                // A 500 response is reported with a generic error body.
                if (response.code == 500) {
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(500, null, null, "500 Internal Server Error"),
                            response.code
                        )
                    )
                } else {
                    emit(NetworkResponse.ApiError(response.body, response.code))
                }
            }
            is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(response.error))
            is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(response.error!!))

        }
    }





    /**
     * Sends the literal "delivery" as the second argument, then statues and page. For page 1 the
     * call is (auth, "delivery", statues, 1).
     */
    suspend fun getMyDeliveryOrders(auth:String,
                                    statues:String,
                                    page:Int
    ): Flow<NetworkResponse<DeliveryOrdersResponse, BaseResponse>> =

        flow {
            emit(NetworkResponse.Loading)

            val response = retrofit.getDeliveryOrders(auth,"delivery",statues,page)
            if (response is NetworkResponse.Success) {

                val res = response.body
                emit(NetworkResponse.Success(res))
            }

            else if (response is NetworkResponse.ApiError) {
                // errorResponse starts as the server's body and is replaced only for 500, so a
                // single emit covers both cases. The result equals the two-branch form used in the
                // methods above.
                var errorResponse = response.body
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


    /**
     * orderId identifies one delivery order. The if-else chain has no final else, so a variant
     * other than the four checked emits nothing after Loading.
     */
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

    /**
     * Sends a CalcDeliverCostRequest and yields an OrderDeliveryPriceResponse. Because the flow is
     * cold, each collection asks the service for a fresh price.
     */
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



    /**
     * Loads one page of reviews for bikeId through retrofit.getBikeAllReviews, with bikeId and
     * page following auth in that order.
     */
    suspend fun getAlBikeReviews(auth :String, bikeId: Int, page: Int) : Flow<NetworkResponse<AllReviewsResponse, BaseResponse>> =
        flow {
            emit(NetworkResponse.Loading)
            val response = retrofit.getBikeAllReviews(auth, bikeId, page)
            when(response){
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // The if and else have no braces, so each governs only the single emit under
                    // it; adding a second statement requires braces.
                    if (response.code == 500)
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    code = 500,
                                    message = "500 Internal Server Error"
                                ), response.code
                            )
                        )
                    else
                        emit(
                            NetworkResponse.ApiError(
                                response.body, response.code
                            )
                        )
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
     * Both type arguments are BaseResponse, so a success yields whatever BaseResponse the service
     * returns. rate_value is a String sent with review, and mOrderId goes last to
     * retrofit.sendBikeRate.
     */
    suspend fun sendBikeReview(auth :String, bikeId: Int, rate_value: String, review: String, mOrderId: Int)
            : Flow<NetworkResponse<BaseResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        val response = retrofit.sendBikeRate(auth, bikeId,  rate_value, review, mOrderId)
        when(response){
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                if (response.code == 500)
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                code = 500,
                                message = "500 Internal Server Error"
                            ), response.code
                        )
                    )
                else
                    emit(
                        NetworkResponse.ApiError(
                            response.body, response.code
                        )
                    )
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
     * Builds one form-data part named tag. The filename is the last path segment of imagePath, so
     * "/data/img/a.jpg" gives "a.jpg". The body is a ProgressRequestBody over the file that
     * reports to this repository, and the file is not checked for existence here.
     */
    private fun convertToMultipart(tag : String, imagePath : String) : MultipartBody.Part{
        val file = File(imagePath)
        val requestFile = ProgressRequestBody(file, this)
        return MultipartBody.Part.createFormData(tag, file.name, requestFile)
    }

    /**
     * Returns null, not an empty list, for a null or empty input, so callers must treat null as
     * "no images". Each path becomes one part under the same tag, in list order: for ["/a/x.jpg",
     * "/b/y.png"] and tag "photos" it returns two parts named photos, with filenames x.jpg and
     * y.png.
     */
    internal fun convertToMultipartArrayList(tag : String, imagesPath : ArrayList<String>?) : ArrayList<MultipartBody.Part>?{
        val list : ArrayList<MultipartBody.Part> = ArrayList()
        if (imagesPath == null || imagesPath.isEmpty())
            return null
        else {
            for (path in imagesPath){
                val file = File(path)
                // Every part shares this repository as its progress callback. Reports from all
                // images therefore arrive at the same three methods, with nothing identifying
                // which file sent them.
                val requestFile = ProgressRequestBody(file, this)
                list.add(MultipartBody.Part.createFormData(tag, file.name, requestFile))
            }
        }
        return list
    }

    /**
     * Produces one JSON object per point, keeping list order. Two points (30.1, 31.2) and (30.2,
     * 31.3) give a two-element array whose first object holds latitude 30.1 and longitude 31.2; an
     * empty list gives an empty array.
     */
    internal fun convertArrayListToJsonArray(routes:ArrayList<LatLngPostOrder>) : JSONArray {
        val array = JSONArray()
        for (r in routes){
            val json = JSONObject()
            // The key names are fixed strings, so renaming them changes the JSON the service
            // receives.
            json.put("latitude", r.latitude)
            json.put("longitude", r.longitude)
            array.put(json)
        }
        return array
    }

    /**
     * Left empty, so upload progress from every ProgressRequestBody built above is received and
     * dropped. No progress reaches collectors through this repository.
     */
    override fun onProgressUpdate(percentage: Int) {
    }

    /**
     * Also empty, so upload errors reported through this callback are ignored here.
     */
    override fun onError() {
    }

    /**
     * Completion of an upload is not acted on, and nothing in the repository waits for it.
     */
    override fun onFinish() {
    }

}
