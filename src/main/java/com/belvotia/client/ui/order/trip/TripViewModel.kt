/*
 * Turns trip-screen intents into repository calls and publishes each call's results through its
 * own LiveData. setStateEvent matches the intent, collects the repository Flow with onEach and
 * launchIn, and writes every emitted NetworkResponse into the matching private MutableLiveData,
 * which observers read through a read-only getter. Every order request stores its Job in launchIn,
 * while directions use secondIn. All collection runs in viewModelScope, so it stops when the
 * ViewModel is cleared.
 */
package com.belvotia.client.ui.order.trip

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.CancelReasonsResponse
import com.belvotia.client.models.orders.responses.CarPackagesResponse
import com.belvotia.client.models.orders.responses.CheckCouponResponse
import com.belvotia.client.models.orders.responses.CreateTripResponse
import com.belvotia.client.models.orders.responses.GetTripsResponse
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import com.belvotia.client.models.others.LocationDirectionsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.repo.DirectionsRepository
import com.belvotia.client.repo.OrderRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TripViewModel @Inject constructor
    (private val repo: OrderRepository,private val direction: DirectionsRepository,
     @Assisted private val assisted: SavedStateHandle) : ViewModel() {
    // Holds the Job of the most recent order-repository collection. Assigning a new Job only
    // replaces the reference, so an earlier collection keeps running until it completes or the
    // scope is cleared.
    private lateinit var launchIn: Job
    // Holds the Job of the most recent directions collection, kept apart from launchIn so the two
    // kinds of request have separate handles.
    private lateinit var secondIn: Job
    // Each result pairs a private MutableLiveData, written only inside setStateEvent, with a
    // public LiveData getter, so observers cannot push values themselves.
    private val _savedLocations =
        MutableLiveData<NetworkResponse<SavedLocationsResponse, BaseResponse>>()
    val savedLocations: LiveData<NetworkResponse<SavedLocationsResponse, BaseResponse>>
        get() = _savedLocations

    // Receives the response to adding a place, separate from _savedLocations, so observers of the
    // saved-places list are not notified when a place is added.
    private val _saveLocation =
        MutableLiveData<NetworkResponse<SavedLocationsResponse, BaseResponse>>()
    val saveLocation: LiveData<NetworkResponse<SavedLocationsResponse, BaseResponse>>
        get() = _saveLocation

    private val _carPackages =
        MutableLiveData<NetworkResponse<CarPackagesResponse, BaseResponse>>()
    val carPackages: LiveData<NetworkResponse<CarPackagesResponse, BaseResponse>>
        get() = _carPackages

    private val _createTrip =
        MutableLiveData<NetworkResponse<CreateTripResponse, BaseResponse>>()
    val createTrip: LiveData<NetworkResponse<CreateTripResponse, BaseResponse>>
        get() = _createTrip

    private val _cancelReasons =
        MutableLiveData<NetworkResponse<CancelReasonsResponse, BaseResponse>>()
    val cancelReasons: LiveData<NetworkResponse<CancelReasonsResponse, BaseResponse>>
        get() = _cancelReasons

    private val _cancelTrip =
        MutableLiveData<NetworkResponse<CreateTripResponse, BaseResponse>>()
    val cancelTrip: LiveData<NetworkResponse<CreateTripResponse, BaseResponse>>
        get() = _cancelTrip

    private val _getTrips =
        MutableLiveData<NetworkResponse<GetTripsResponse, BaseResponse>>()
    val getTrips: LiveData<NetworkResponse<GetTripsResponse, BaseResponse>>
        get() = _getTrips

    private val _getTrip =
        MutableLiveData<NetworkResponse<CreateTripResponse, BaseResponse>>()
    val getTrip: LiveData<NetworkResponse<CreateTripResponse, BaseResponse>>
        get() = _getTrip

    private val _rateTrip =
        MutableLiveData<NetworkResponse<CreateTripResponse, BaseResponse>>()
    val rateTrip: LiveData<NetworkResponse<CreateTripResponse, BaseResponse>>
        get() = _rateTrip

    private val _checkCoupon =
        MutableLiveData<NetworkResponse<CheckCouponResponse, BaseResponse>>()
    val checkCoupon: LiveData<NetworkResponse<CheckCouponResponse, BaseResponse>>
        get() = _checkCoupon


    // Unlike the order results, the error side of this NetworkResponse is Any, matching what the
    // directions repository emits.
    private val _directions =
        MutableLiveData<NetworkResponse<LocationDirectionsResponse, Any>>()
    val directions: LiveData<NetworkResponse<LocationDirectionsResponse, Any>>
        get() = _directions

    // Callers send one intent per request, and results arrive asynchronously on the matching
    // LiveData, not as a return value. Repeating an intent starts another collection that writes
    // into the same LiveData.
    fun setStateEvent(type: TripStateIntent) {
        // launchIn starts its own child coroutine in viewModelScope, so this outer coroutine ends
        // right after wiring up the collection and does not wait for results.
        viewModelScope.launch {
            when (type) {
                is TripStateIntent.GetSavedLocations -> {
                    launchIn =
                        repo.getSavedPlaces(type.auth, type.type).onEach {
                            // The value is assigned directly instead of posted because collection
                            // runs in viewModelScope, whose dispatcher is the main thread. Each
                            // emission replaces the previous value, so observers see only the
                            // latest one.
                            _savedLocations.value = it
                        }.launchIn(viewModelScope)
                }
                is TripStateIntent.AddSavedLocation -> {
                    launchIn =
                        repo.addSavedPlace(type.auth, type.addSavedPlaceRequest).onEach {
                            _saveLocation.value = it
                        }.launchIn(viewModelScope)
                }
                is TripStateIntent.GetCarPackages -> {
                    launchIn =
                        repo.getCarPackagesPrice(type.minDistance, type.maxDistance,type.minTime,type.maxTime)
                            .onEach {
                            _carPackages.value = it
                        }.launchIn(viewModelScope)
                }
                is TripStateIntent.CreateTrip -> {
                    launchIn =
                        repo.createTrip(type.auth, type.createTripRequest)
                            .onEach {
                            _createTrip.value = it
                        }.launchIn(viewModelScope)
                }
                is TripStateIntent.GetCancelReasons -> {
                    launchIn =
                        repo.getCancelReasons(type.auth)
                            .onEach {
                                _cancelReasons.value = it
                            }.launchIn(viewModelScope)
                }
                is TripStateIntent.CancelTrip -> {
                    launchIn =
                        repo.cancelTrip(type.tripId,type.auth,type.cancelReasonId)
                            .onEach {
                                // Cancel, get, and rate all emit CreateTripResponse, but each
                                // writes to its own LiveData, so observers can tell which request
                                // produced a value.
                                _cancelTrip.value = it
                            }.launchIn(viewModelScope)
                }
                is TripStateIntent.GetTrips -> {
                    launchIn =
                        repo.getTrips(type.auth,"")
                            .onEach {
                                _getTrips.value = it
                            }.launchIn(viewModelScope)
                }
                is TripStateIntent.GetTrip -> {
                    launchIn =
                        repo.getTrip(type.tripId,type.auth)
                            .onEach {
                                _getTrip.value = it
                            }.launchIn(viewModelScope)
                }
                is TripStateIntent.RateTrip -> {
                    launchIn =
                        repo.rateTrip(type.auth,type.tripId,type.rate,type.review)
                            .onEach {
                                _rateTrip.value = it
                            }.launchIn(viewModelScope)
                }
                is TripStateIntent.CheckCoupon -> {
                    launchIn =
                        repo.checkCoupon(type.auth,type.code)
                            .onEach {
                                _checkCoupon.value = it
                            }.launchIn(viewModelScope)
                }
                is TripStateIntent.GetDirections -> {
                    // Directions go to a different repository and store their Job in secondIn, so
                    // they do not replace the launchIn reference. The two fixed strings are passed
                    // through exactly as written.
                    secondIn =
                        direction.getAllDirectionsPoints("driving","less_driving",type.origin,type.destination,type.key)
                            .onEach {
                                _directions.value = it
                            }.launchIn(viewModelScope)
                }
            }
        }
    }
}
