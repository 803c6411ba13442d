/*
 * Holds the order screens' server results as LiveData streams and starts all work from one entry
 * point. A caller passes an OrderStateIntent to setStateEvent, which launches a coroutine in
 * viewModelScope and hands the intent, together with this view model, to setStateEventBody. The
 * Set*State classes in this package take the view model and write a NetworkResponse into one of
 * its internal MutableLiveData fields. Screens observe the matching read-only LiveData. Each
 * stream is independent, so a write changes only the stream it targets.
 */
package com.belvotia.client.ui.order

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.AllReviewsResponse
import com.belvotia.client.models.orders.responses.BikeDetailsResponse
import com.belvotia.client.models.orders.responses.BikeOrderDetailsResponse
import com.belvotia.client.models.orders.responses.BikeOrdersResponse
import com.belvotia.client.models.orders.responses.BikeReserveResponse
import com.belvotia.client.models.orders.responses.BikesResponse
import com.belvotia.client.models.orders.responses.CalcPeriodResponse
import com.belvotia.client.models.orders.responses.CancelReasonsResponse
import com.belvotia.client.models.orders.responses.CreateDeliveryResponse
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
import com.belvotia.client.models.others.LocationDirectionsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.repo.DirectionsRepository
import com.belvotia.client.repo.OrderRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both repositories are public vals, so any code given this instance can reach them through it;
 * assisted is private, and only this class can read it.
 */
class ClientOrderViewModel @Inject constructor(
    val repo: OrderRepository,
    val direction: DirectionsRepository,
    @Assisted private val assisted: SavedStateHandle
) : ViewModel() {

    var launchIn: Job? = null
    var secondIn: Job? = null

    /**
     * Every field below follows one pattern. An internal MutableLiveData can be written by the
     * Set*State classes because they sit in the same module. It is paired with a public getter
     * that returns the same object typed as read-only LiveData. Each field holds null until its
     * first write. LiveData hands its latest value to each newly active observer, so a screen that
     * subscribes again sees the previous response again.
     */
    internal val _allHotels =
        MutableLiveData<NetworkResponse<HotelsResponse, BaseResponse>>()
    /**
     * The getter returns _allHotels itself on every read, so observers registered through it see
     * every setValue made on the backing field.
     */
    val allHotels: LiveData<NetworkResponse<HotelsResponse, BaseResponse>>
        get() = _allHotels

    internal val _rooms =
        MutableLiveData<NetworkResponse<RoomsResponse, BaseResponse>>()
    val rooms: LiveData<NetworkResponse<RoomsResponse, BaseResponse>>
        get() = _rooms

    internal val _roomDetails =
        MutableLiveData<NetworkResponse<RoomDetailsResponse, BaseResponse>>()
    val roomDetails: LiveData<NetworkResponse<RoomDetailsResponse, BaseResponse>>
        get() = _roomDetails

    internal val _categories =
        MutableLiveData<NetworkResponse<PlaceCategoriesResponse, BaseResponse>>()
    val categories: LiveData<NetworkResponse<PlaceCategoriesResponse, BaseResponse>>
        get() = _categories

    internal val _places =
        MutableLiveData<NetworkResponse<PlacesResponse, BaseResponse>>()
    val places: LiveData<NetworkResponse<PlacesResponse, BaseResponse>>
        get() = _places

    internal val _placeDetails =
        MutableLiveData<NetworkResponse<PlaceDetailsResponse, BaseResponse>>()
    val placeDetails: LiveData<NetworkResponse<PlaceDetailsResponse, BaseResponse>>
        get() = _placeDetails

    internal val _stations =
        MutableLiveData<NetworkResponse<StationsResponse, BaseResponse>>()
    val stations: LiveData<NetworkResponse<StationsResponse, BaseResponse>>
        get() = _stations

    internal val _bikes =
        MutableLiveData<NetworkResponse<BikesResponse, BaseResponse>>()
    val bikes: LiveData<NetworkResponse<BikesResponse, BaseResponse>>
        get() = _bikes

    internal val _bikeDetails =
        MutableLiveData<NetworkResponse<BikeDetailsResponse, BaseResponse>>()
    val bikeDetails: LiveData<NetworkResponse<BikeDetailsResponse, BaseResponse>>
        get() = _bikeDetails

    internal val _bikeReviews =
        MutableLiveData<NetworkResponse<AllReviewsResponse, BaseResponse>>()
    val bikeReviews: LiveData<NetworkResponse<AllReviewsResponse, BaseResponse>>
        get() = _bikeReviews

    internal val _finishBikeRent =
        MutableLiveData<NetworkResponse<BikeReserveResponse, BaseResponse>>()
    val finishBikeRent: LiveData<NetworkResponse<BikeReserveResponse, BaseResponse>>
        get() = _finishBikeRent

    /**
     * Both type arguments are BaseResponse here, so observers cannot tell the outcome from the
     * body type and must rely on the NetworkResponse wrapper itself.
     */
    internal val _sendBikeReview =
        MutableLiveData<NetworkResponse<BaseResponse, BaseResponse>>()
    val sendBikeReview: LiveData<NetworkResponse<BaseResponse, BaseResponse>>
        get() = _sendBikeReview

    internal val _calcPeriod =
        MutableLiveData<NetworkResponse<CalcPeriodResponse, BaseResponse>>()
    val calcPeriod: LiveData<NetworkResponse<CalcPeriodResponse, BaseResponse>>
        get() = _calcPeriod

    internal val _bikesOrders =
        MutableLiveData<NetworkResponse<BikeOrdersResponse, BaseResponse>>()
    val bikesOrders: LiveData<NetworkResponse<BikeOrdersResponse, BaseResponse>>
        get() = _bikesOrders

    internal val _bikeOrderDetails =
        MutableLiveData<NetworkResponse<BikeOrderDetailsResponse, BaseResponse>>()
    val bikeOrderDetails: LiveData<NetworkResponse<BikeOrderDetailsResponse, BaseResponse>>
        get() = _bikeOrderDetails

    internal val _finishRoomRent =
        MutableLiveData<NetworkResponse<RoomReserveResponse, BaseResponse>>()
    val finishRoomRent: LiveData<NetworkResponse<RoomReserveResponse, BaseResponse>>
        get() = _finishRoomRent

    internal val _roomOrders =
        MutableLiveData<NetworkResponse<RoomOrdersResponse, BaseResponse>>()
    val roomOrders: LiveData<NetworkResponse<RoomOrdersResponse, BaseResponse>>
        get() = _roomOrders

    internal val _roomOrderDetails =
        MutableLiveData<NetworkResponse<RoomOrderDetailsResponse, BaseResponse>>()
    val roomOrderDetails: LiveData<NetworkResponse<RoomOrderDetailsResponse, BaseResponse>>
        get() = _roomOrderDetails

    /**
     * This is the only stream whose second type argument is Any instead of BaseResponse, so
     * observers receive that part untyped and must check its type before using it.
     */
    internal val _directions =
        MutableLiveData<NetworkResponse<LocationDirectionsResponse, Any>>()
    val directions: LiveData<NetworkResponse<LocationDirectionsResponse, Any>>
        get() = _directions

    internal val _finishDeliveryOrder =
        MutableLiveData<NetworkResponse<CreateDeliveryResponse, BaseResponse>>()
    val finishDeliveryOrder: LiveData<NetworkResponse<CreateDeliveryResponse, BaseResponse>>
        get() = _finishDeliveryOrder

    internal val _deliveryOrders =
        MutableLiveData<NetworkResponse<DeliveryOrdersResponse, BaseResponse>>()
    val deliveryOrders: LiveData<NetworkResponse<DeliveryOrdersResponse, BaseResponse>>
        get() = _deliveryOrders

    internal val _calcDeliveryCost =
        MutableLiveData<NetworkResponse<OrderDeliveryPriceResponse, BaseResponse>>()
    val calcDeliveryCost: LiveData<NetworkResponse<OrderDeliveryPriceResponse, BaseResponse>>
        get() = _calcDeliveryCost

    internal val _deliveryOrderDetails =
        MutableLiveData<NetworkResponse<DeliveryOrderDetailsResponse, BaseResponse>>()
    val deliveryOrderDetails: LiveData<NetworkResponse<DeliveryOrderDetailsResponse, BaseResponse>>
        get() = _deliveryOrderDetails

    internal val _getTrips =
        MutableLiveData<NetworkResponse<GetTripsResponse, BaseResponse>>()
    val getTrips: LiveData<NetworkResponse<GetTripsResponse, BaseResponse>>
        get() = _getTrips

    internal val _cancelReasons =
        MutableLiveData<NetworkResponse<CancelReasonsResponse, BaseResponse>>()
    val cancelReasons: LiveData<NetworkResponse<CancelReasonsResponse, BaseResponse>>
        get() = _cancelReasons

    internal val _cancelRent =
        MutableLiveData<NetworkResponse<BaseResponse, BaseResponse>>()
    val cancelRent: LiveData<NetworkResponse<BaseResponse, BaseResponse>>
        get() = _cancelRent

    /**
     * This stream shares BikeOrderDetailsResponse with _bikeOrderDetails but is a separate
     * LiveData. A write here does not refresh observers of bikeOrderDetails, so a screen that
     * wants the updated order after this request must observe this stream or load the details
     * again.
     */
    internal val _changeBikeStatues =
        MutableLiveData<NetworkResponse<BikeOrderDetailsResponse, BaseResponse>>()
    val changeBikeStatues: LiveData<NetworkResponse<BikeOrderDetailsResponse, BaseResponse>>
        get() = _changeBikeStatues

    internal val _savedLocations =
        MutableLiveData<NetworkResponse<SavedLocationsResponse, BaseResponse>>()
    val savedLocations: LiveData<NetworkResponse<SavedLocationsResponse, BaseResponse>>
        get() = _savedLocations

    /**
     * Returns at once. Each call starts a new coroutine with no de-duplication, so two calls can
     * run concurrently; if both write the same stream, whichever finishes last leaves its value.
     * The launched Job is not kept, so nothing stops it except viewModelScope cancellation, which
     * happens when the view model is cleared.
     */
    fun setStateEvent(type: OrderStateIntent) {
        viewModelScope.launch {
            // Inside launch, this refers to the CoroutineScope, so the label is needed to pass the
            // view model itself. Passing it lets the called function reach the internal fields and
            // the public repositories.
            setStateEventBody(type, this@ClientOrderViewModel)
        }
    }


}
