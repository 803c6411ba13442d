/*
 * Declares the Retrofit interface that the client uses to reach its backend. It covers sign-in,
 * profile, reference lists, places and hotels, notifications, wallet, trip and delivery orders,
 * bike and room reservations, and chat, with one suspend method per HTTP call. Retrofit builds
 * each request from the annotations, so a value's annotation decides whether it goes into the
 * path, the query string, a header, a JSON body or a multipart part. Every method returns
 * NetworkResponse with the endpoint's own model as the first type argument and BaseResponse as the
 * second. Most calls send the given string as an authorization header, but the account-entry,
 * reference-data, car-package pricing and contact calls take none.
 */
package com.belvotia.client.network

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.chat.SendMessageResponse
import com.belvotia.client.models.chat.SingleChatResponse
import com.belvotia.client.models.general.CitiesResponse
import com.belvotia.client.models.general.CountryResponse
import com.belvotia.client.models.notifications.NotificationResponse
import com.belvotia.client.models.notifications.NotificationsResponse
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
import com.belvotia.client.models.others.AboutAppResponse
import com.belvotia.client.models.others.ContactInfoResponse
import com.belvotia.client.models.others.PolicyResponse
import com.belvotia.client.models.others.SliderResponse
import com.belvotia.client.models.user.UserResponse
import com.belvotia.client.models.user.WalletResponse
import com.belvotia.client.models.user.requests.ClientRegisterRequest
import com.belvotia.client.models.user.requests.LoginRequest
import com.belvotia.client.models.user.requests.LogoutRequest
import com.belvotia.client.models.user.requests.VerifyCodeRequest
import com.belvotia.client.models.user.requests.VerifyLoginRequest
import com.belvotia.client.network.remote.NetworkResponse

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * These signatures fix both the request format and the Kotlin call shape. Reordering parameters
 * breaks positional callers even when the HTTP request stays the same. Defaults declared here are
 * filled in by Kotlin at the call site, so they still reach the request as ordinary query values.
 */
interface ServiceApi {

    // User
    @POST("send_code")
    suspend fun sendCode(
        @Query("phonecode") phonecode: String,
        @Query("phone") phone: String,
        @Query("user_type") user_type: String = "client"
    ): NetworkResponse<UserResponse, BaseResponse>

    /**
     * sendCode above posts with no body: phonecode, phone and a user_type that defaults to
     * "client" all go in the query string. This call instead serialises a LoginRequest as the body
     * and uses BaseResponse for both type arguments.
     */
    @POST("send_login_code")
    suspend fun sendLoginCode(
        @Body loginRequest: LoginRequest?
    ): NetworkResponse<BaseResponse, BaseResponse>

    /**
     * The body parameter is declared nullable here and in verifyLogin and clientRegister. All
     * three return a UserResponse model and send no authorization header.
     */
    @POST("verify")
    suspend fun verify(
        @Body verifyCodeRequest: VerifyCodeRequest?
    ): NetworkResponse<UserResponse, BaseResponse>

    /**
     * The method is named verifyLogin but posts to the "login" path.
     */
    @POST("login")
    suspend fun verifyLogin(
        @Body verifyLoginRequest: VerifyLoginRequest?
    ): NetworkResponse<UserResponse, BaseResponse>

    @POST("client/coupon")
    suspend fun checkCoupon(
        @Header("authorization") auth: String,
        @Query("code") code: String
    ): NetworkResponse<CheckCouponResponse, BaseResponse>

    @POST("client/register")
    suspend fun clientRegister(
        @Body clientRegisterRequest: ClientRegisterRequest?
    ): NetworkResponse<UserResponse, BaseResponse>

    @POST("profile")
    @Multipart
    suspend fun updateProfileWithImage(
        @Header("authorization") auth: String,
        @Query("fullname") fullname: String,
        @Query("phonecode") phonecode: String,
        @Query("phone") phone: String,
        @Query("city_id") city_id: String,
        @Part imageProfile: MultipartBody.Part
    ): NetworkResponse<BaseResponse, BaseResponse>

    @POST("profile")
    suspend fun updateProfile(
        @Header("authorization") auth: String,
        @Query("fullname") fullname: String,
        @Query("phonecode") phonecode: String,
        @Query("phone") phone: String,
        @Query("city_id") city_id: String
    ): NetworkResponse<BaseResponse, BaseResponse>

    /**
     * Sends both the authorization header and a LogoutRequest body, and expects a UserResponse
     * model back.
     */
    @POST("logout")
    suspend fun logout(
        @Header("authorization") auth: String,
        @Body logoutRequest: LogoutRequest?
    ): NetworkResponse<UserResponse, BaseResponse>

    /**
     * This call and the contact, policy and countries calls below take no arguments and no
     * authorization header.
     */
    @GET("about")
    suspend fun aboutApp(): NetworkResponse<AboutAppResponse, BaseResponse>

    @GET("contact")
    suspend fun contactInfo(): NetworkResponse<ContactInfoResponse, BaseResponse>

    @GET("policy")
    suspend fun policyAndTerms(): NetworkResponse<PolicyResponse, BaseResponse>

    @GET("countries")
    suspend fun getAllCountries(): NetworkResponse<CountryResponse, BaseResponse>

    /**
     * countryId fills the path segment, so getAllCities(3) requests cities/3.
     */
    @GET("cities/{id}")
    suspend fun getAllCities(
        @Path("id") countryId: Int
    ): NetworkResponse<CitiesResponse, BaseResponse>

    // Sliders

    @GET("sliders")
    suspend fun getClientSliderOffers(): NetworkResponse<SliderResponse, BaseResponse>

    // Places

    @GET("client/categories/{id}/places")
    suspend fun getPlaces(
        @Header("authorization") auth: String,
        @Path("id") hotelId: Int,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("page") page: Int?
    ): NetworkResponse<PlacesResponse, BaseResponse>

    /**
     * page is nullable, and Retrofit leaves out a null query value. Passing null requests
     * client/hotels with no page parameter; passing 2 adds ?page=2.
     */
    @GET("client/hotels")
    suspend fun getAllHotles(
        @Header("authorization") auth: String,
        @Query("page") page: Int?
    ): NetworkResponse<HotelsResponse, BaseResponse>

    /**
     * The id fills the hotel segment, so getRooms(token, 5, 2) requests client/hotels/5?page=2.
     */
    @GET("client/hotels/{id}")
    suspend fun getRooms(
        @Header("authorization") auth: String,
        @Path("id") hotelId: Int,
        @Query("page") page: Int?
    ): NetworkResponse<RoomsResponse, BaseResponse>

    // Get Categories

    @GET("client/categories")
    suspend fun getCategories(
        @Header("authorization") auth: String
    ): NetworkResponse<PlaceCategoriesResponse, BaseResponse>

    /**
     * Sends the same lat/lng query pair as getPlaces. In getPlaces, the argument named hotelId
     * fills the category segment of client/categories/{id}/places.
     */
    @GET("client/places/{id}")
    suspend fun getPlaceDetails(
        @Header("authorization") auth: String,
        @Path("id") placeId: Int,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): NetworkResponse<PlaceDetailsResponse, BaseResponse>

    // Notifications
    @GET("notifications")
    suspend fun getNotifications(
        @Header("authorization") auth: String,
        @Query("page") page: Int
    ): NetworkResponse<NotificationsResponse, BaseResponse>

    /**
     * Takes the id before the header, the reverse of most methods here, and the id is a String.
     * getNotifications above takes a non-null page, so its page value is always sent.
     */
    @GET("notifications/{id}")
    suspend fun showNotification(@Path("id") id: String, @Header("authorization") auth: String): NetworkResponse<NotificationResponse, BaseResponse>

    // Wallet

    @GET("wallets")
    suspend fun getWallet(
        @Header("authorization") auth: String
    ): NetworkResponse<WalletResponse, BaseResponse>

    @POST("wallets")
    suspend fun chargeWallet(
        @Header("authorization") auth: String, @Query("amount") amount: String, @Query("transaction_id") transaction_id: String
    ): NetworkResponse<BaseResponse, BaseResponse>

    // Trips

    @POST("client/orders")
    suspend fun createTrip(
        @Header("authorization") auth: String, @Body createTripRequest: CreateTripRequest
    ): NetworkResponse<CreateTripResponse, BaseResponse>

    /**
     * createTrip just above posts a CreateTripRequest body to client/orders. createDeliveryOrder
     * and createDeliveryOrderWithImages post to that same path, and on the client side they differ
     * only in body and response model.
     */
    @GET("cancel_reasons")
    suspend fun getCancelReasons(
        @Header("authorization") auth: String
    ): NetworkResponse<CancelReasonsResponse, BaseResponse>

    /**
     * Takes the path id first and the header second. getDeliveryOrderDetails uses the opposite
     * order for the same GET path, so positional calls must follow each signature.
     */
    @GET("client/orders/{id}")
    suspend fun getTrip(
        @Path("id") tripId: Int,
        @Header("authorization") auth: String
    ): NetworkResponse<CreateTripResponse, BaseResponse>

    /**
     * Goes out as POST and carries PUT in the _method query value. For example, cancelTrip(12,
     * token, 4) requests
     * client/orders/12?cancel_reason_id=4&order_status=client_cancel&_method=PUT. Query values are
     * added in parameter order.
     */
    @POST("client/orders/{id}")
    suspend fun cancelTrip(
        @Path("id") tripId: Int,
        @Header("authorization") auth: String,
        @Query("cancel_reason_id") cancelReasonId: Int,
        @Query("order_status") orderStatus: String = "client_cancel",
        @Query("_method") method: String = "PUT"
    ): NetworkResponse<CreateTripResponse, BaseResponse>

    /**
     * Shares cancelTrip's path but takes the header before the id and adds a free-text
     * cancel_reason. The argument named tripId fills the order id segment.
     */
    @POST("client/orders/{id}")
    suspend fun cancelDelivery(
        @Header("authorization") auth: String,
        @Path("id") tripId: Int,
        @Query("cancel_reason_id") cancelReasonId: Int,
        @Query("cancel_reason") cancel_reason: String,
        @Query("order_status") orderStatus: String = "client_cancel",
        @Query("_method") method: String = "PUT",
    ): NetworkResponse<CreateTripResponse, BaseResponse>

    /**
     * The rating and review go in the query string with no body. The rating is typed as a String,
     * and the reply is parsed as CreateTripResponse.
     */
    @POST("client/rates")
    suspend fun rateTrip(
        @Header("authorization") auth: String,
        @Query("order_id") tripId: Int,
        @Query("rate") rate: String,
        @Query("review") review: String
    ): NetworkResponse<CreateTripResponse, BaseResponse>

    /**
     * GET on the profile path that updateProfile and updateProfileWithImage post to.
     */
    @GET("profile")
    suspend fun getProfile(
        @Header("authorization") auth: String
    ): NetworkResponse<UserResponse, BaseResponse>

    /**
     * order_type defaults to "trip" and status is required. A null page is left out of the query.
     */
    @GET("client/orders")
    suspend fun getTripsOrdersWithPagination(
        @Header("authorization") auth: String, @Query("order_type") orderType: String = "trip", @Query("status") status: String, @Query("page") page: Int?
    ): NetworkResponse<GetTripsResponse, BaseResponse>

    /**
     * Uses the same endpoint as getTripsOrdersWithPagination, but order_type has no default and
     * must be supplied. The reply model is DeliveryOrdersResponse.
     */
    @GET("client/orders")
    suspend fun getDeliveryOrders(
        @Header("authorization") auth: String, @Query("order_type") order_type: String, @Query("status") status: String, @Query("page") page: Int?
    ): NetworkResponse<DeliveryOrdersResponse, BaseResponse>

    /**
     * GET on client/orders/{id} with the header first. The reply is parsed as
     * DeliveryOrderDetailsResponse rather than getTrip's CreateTripResponse.
     */
    @GET("client/orders/{id}")
    suspend fun getDeliveryOrderDetails(
        @Header("authorization") auth: String, @Path("id") orderId: Int
    ): NetworkResponse<DeliveryOrderDetailsResponse, BaseResponse>

    /**
     * Lists room reservations filtered by the required status. A null page is omitted.
     */
    @GET("client/room_reservations")
    suspend fun getRoomOrders(
        @Header("authorization") auth: String, @Query("status") status: String, @Query("page") page: Int?
    ): NetworkResponse<RoomOrdersResponse, BaseResponse>

    /**
     * The id fills the reservation segment of client/room_reservations/{id}.
     */
    @GET("client/room_reservations/{id}")
    suspend fun getRoomOrderDetails(
        @Header("authorization") auth: String, @Path("id") orderId: Int
    ): NetworkResponse<RoomOrderDetailsResponse, BaseResponse>

    /**
     * Same query as getTripsOrdersWithPagination without a page parameter, so no page value is
     * ever sent.
     */
    @GET("client/orders")
    suspend fun getTrips(
        @Header("authorization") auth: String, @Query("order_type") orderType: String = "trip", @Query("status") status: String
    ): NetworkResponse<GetTripsResponse, BaseResponse>

    /**
     * Sends no authorization header and no body. The four distance and time bounds go in the query
     * string as strings.
     */
    @POST("car_package_price")
    suspend fun getCarPackagesPrice(
        @Query("min_distance") minDistance: String,
        @Query("max_distance") maxDistance: String,
        @Query("min_time") minTime: String,
        @Query("max_time") maxTime: String
    ): NetworkResponse<CarPackagesResponse, BaseResponse>


    /**
     * The body parameter is named createTripRequest but is typed CreateDeliveryRequest, and it is
     * serialised as the request body.
     */
    @POST("client/orders")
    suspend fun createDeliveryOrder(
        @Header("authorization") auth: String,
        @Body createTripRequest: CreateDeliveryRequest
    ): NetworkResponse<CreateDeliveryResponse, BaseResponse>


    @POST("client/orders")
    @Multipart
    suspend fun createDeliveryOrderWithImages(
        @Header("authorization") auth: String,
        @Query("place_id") place_id: String,
        @Query("delivery_point[lat]") delivery_point_lat: String,
        @Query("delivery_point[lng]") delivery_point_lng: String,
        @Query("delivery_point[location]") delivery_point_location: String,
        @Query("payment_type") payment_type: String,
        @Query("order_details") order_details: String,
        @Query("client_comment") client_comment: String,
        @Query("min_expected_distance") min_expected_distance: String,
        @Query("max_expected_distance") max_expected_distance: String,
        @Query("min_expected_time") min_expected_time: String,
        @Query("max_expected_time") max_expected_time: String,
        @Part expected_route: MutableList<MultipartBody.Part>,
        @Part order_images: ArrayList<MultipartBody.Part>
    ): NetworkResponse<CreateDeliveryResponse, BaseResponse>

    /**
     * Posts a CalcDeliverCostRequest body to order_price and expects OrderDeliveryPriceResponse.
     */
    @POST("order_price")
    suspend fun calcDeliveryCost(
        @Header("authorization") auth: String,
        @Body calcDeliverCostRequest: CalcDeliverCostRequest
    ): NetworkResponse<OrderDeliveryPriceResponse, BaseResponse>

    /**
     * Posting a place returns the same SavedLocationsResponse model that getSavedPlaces reads.
     */
    @POST("client/saved_locations")
    suspend fun addSavedPlace(
        @Header("authorization") auth: String,
        @Body addSavedPlaceRequest: AddSavedPlaceRequest
    ): NetworkResponse<SavedLocationsResponse, BaseResponse>

    /**
     * type defaults to null, and Retrofit leaves a null query value out. getSavedPlaces(token)
     * therefore sends no type parameter, while passing a value adds ?type=value.
     */
    @GET("client/saved_locations")
    suspend fun getSavedPlaces(
        @Header("authorization") auth: String,
        @Query("type") type: String? = null,
    ): NetworkResponse<SavedLocationsResponse, BaseResponse>


    //Bike reserve
    @GET("client/bikes")
    suspend fun getBikes(
        @Header("authorization") auth: String, @Query("page") page: Int?
    ): NetworkResponse<BikesResponse, BaseResponse>

    /**
     * getBikes above pages through client/bikes. This call serialises a BikeRentRequest body to
     * create the reservation.
     */
    @POST("client/bike_reservations")
    suspend fun finishBikeReserve(
        @Header("authorization") auth: String,
        @Body bikeRentRequest: BikeRentRequest
    ): NetworkResponse<BikeReserveResponse, BaseResponse>

    /**
     * The id fills the bike segment of client/bikes/{id}.
     */
    @GET("client/bikes/{id}")
    suspend fun getBikeDetails(
        @Header("authorization") auth: String, @Path("id") bikeId: Int
    ): NetworkResponse<BikeDetailsResponse, BaseResponse>

    /**
     * Takes the same CalcPeriodRequest type as roomCalcPeriod but posts to the bike reservation
     * period path.
     */
    @POST("client/bike_reservations/period")
    suspend fun calcPeriod(
        @Header("authorization") auth: String,
        @Body calcPeriodRequest: CalcPeriodRequest
    ): NetworkResponse<CalcPeriodResponse, BaseResponse>

    /**
     * bike_id is nullable. Null leaves only lat and lng in the query, and a value adds
     * &bike_id=value.
     */
    @GET("client/stations")
    suspend fun getStationsBySelectedBike(
        @Header("authorization") auth: String, @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("bike_id") bike_id: Int?
    ): NetworkResponse<StationsResponse, BaseResponse>

    /**
     * stationID fills the station segment, and a null page is omitted.
     */
    @GET("client/stations/{id}/bikes")
    suspend fun getBikesBySelectedStation(
        @Header("authorization") auth: String, @Path("id") stationID: Int, @Query("page") page: Int?
    ): NetworkResponse<BikesResponse, BaseResponse>


    /**
     * Sends status exactly as given, with no default, and _method=PUT on a POST. cancelBikeRent
     * uses the same path but defaults status to client_cancel and adds reason fields.
     */
    @POST("client/bike_reservations/{id}")
    suspend fun changeBikeStatues(
        @Path("id") orderID: Int,
        @Header("authorization") auth: String,
        @Query("status") status: String,
        @Query("_method") method: String = "PUT",
    ): NetworkResponse<BikeOrderDetailsResponse, BaseResponse>

    /**
     * Reads one bike reservation into the same BikeOrderDetailsResponse model that
     * changeBikeStatues returns.
     */
    @GET("client/bike_reservations/{id}")
    suspend fun getBikesOrderDetails(
        @Header("authorization") auth: String, @Path("id") orderId: Int
    ): NetworkResponse<BikeOrderDetailsResponse, BaseResponse>

    /**
     * Lists bike reservations by required status. A null page is omitted.
     */
    @GET("client/bike_reservations")
    suspend fun getBikesOrders(
        @Header("authorization") auth: String, @Query("status") status: String, @Query("page") page: Int?
    ): NetworkResponse<BikeOrdersResponse, BaseResponse>

    /**
     * GET and POST share client/bikes/{id}/rate: this call reads paged reviews, and sendBikeRate
     * below posts a rating.
     */
    @GET("client/bikes/{id}/rate")
    suspend fun getBikeAllReviews(
        @Header("authorization") auth: String, @Path("id") bikeID: Int, @Query("page") page: Int?
    ): NetworkResponse<AllReviewsResponse, BaseResponse>

    /**
     * The rating, review and bike_reservation_id all go in the query string. The bike id fills the
     * path.
     */
    @POST("client/bikes/{id}/rate")
    suspend fun sendBikeRate(
        @Header("authorization") auth: String,
        @Path("id") bikeID: Int,
        @Query("rate") rate_value: String,
        @Query("review") review: String,
        @Query("bike_reservation_id") bike_reservation_id: Int
    ): NetworkResponse<BaseResponse, BaseResponse>

    /**
     * The defaulted status comes before the required cancel_reason_id, so callers who want the
     * default must name the later arguments. For example, cancelBikeRent(orderID = 9, auth =
     * token, cancel_reason_id = 2, cancel_reason = "late") sends status=client_cancel and
     * _method=PUT.
     */
    @POST("client/bike_reservations/{id}")
    suspend fun cancelBikeRent(
        @Path("id") orderID: Int,
        @Header("authorization") auth: String,
        @Query("status") status: String = "client_cancel",
        @Query("cancel_reason_id") cancel_reason_id: Int,
        @Query("cancel_reason") cancel_reason: String,
        @Query("_method") method: String = "PUT",
    ): NetworkResponse<BaseResponse, BaseResponse>

    //Room reserve

    @POST("client/room_reservations")
    suspend fun finishRoomReserve(
        @Header("authorization") auth: String,
        @Body roomRentRequest: RoomRentRequest
    ): NetworkResponse<RoomReserveResponse, BaseResponse>

    /**
     * finishRoomReserve above posts a RoomRentRequest body. This call fetches one room by the id
     * in the path.
     */
    @GET("client/rooms/{id}")
    suspend fun getRoomDetails(
        @Header("authorization") auth: String, @Path("id") roomId: Int
    ): NetworkResponse<RoomDetailsResponse, BaseResponse>

    /**
     * Same request type as calcPeriod, posted to the room reservation period path.
     */
    @POST("client/room_reservations/period")
    suspend fun roomCalcPeriod(
        @Header("authorization") auth: String,
        @Body calcPeriodRequest: CalcPeriodRequest
    ): NetworkResponse<CalcPeriodResponse, BaseResponse>

    /**
     * Mirrors cancelBikeRent. The defaulted status sits before the required reason fields, and the
     * call goes out as POST carrying _method=PUT.
     */
    @POST("client/room_reservations/{id}")
    suspend fun cancelRoomRent(
        @Path("id") room_reservation_id: Int,
        @Header("authorization") auth: String,
        @Query("status") status: String = "client_cancel",
        @Query("cancel_reason_id") cancel_reason_id: Int,
        @Query("cancel_reason") cancel_reason: String,
        @Query("_method") method: String = "PUT",
    ): NetworkResponse<BaseResponse, BaseResponse>

    //Chat

    @GET("chats/{order_id}/{receiverId}")
    suspend fun getSingleConversation(
        @Header("Authorization") auth: String,
        @Path("order_id") order_id: String,
        @Path("receiverId") receiverId: String,
        @Query("page") page: Int?
    ): NetworkResponse<SingleChatResponse, BaseResponse>

    /**
     * The chat calls spell the header name "Authorization". HTTP header names are
     * case-insensitive, so this is the same header the lowercase calls send. Here order_id,
     * receiver_id and message_type ride in the query string, and the file is the only multipart
     * part.
     */
    @Multipart
    @POST("chats")
    suspend fun sendFileMessage(
        @Header("Authorization") auth: String,
        @Query("order_id") order_id: String,
        @Query("receiver_id") receiverId: String,
        @Query("message_type") message_type: String,
        @Part message: MultipartBody.Part?
    ): NetworkResponse<SendMessageResponse, BaseResponse>

    /**
     * The text itself travels in the message query value. This call is not multipart, so the whole
     * message sits in the URL.
     */
    @POST("chats")
    suspend fun sendTextMessage(
        @Header("Authorization") auth: String,
        @Query("order_id") order_id: String,
        @Query("receiver_id") receiverId: String,
        @Query("message") message: String,
        @Query("message_type") message_type: String,
    ): NetworkResponse<SendMessageResponse, BaseResponse>

    /**
     * Sends no authorization header and no body. The name, content and phone go in the query
     * string.
     */
    @POST("contact")
    suspend fun sendContactMessage(
        @Query("fullname") fullname: String,
        @Query("content") content: String,
        @Query("phone") phone: String
    ): NetworkResponse<BaseResponse, BaseResponse>
}
