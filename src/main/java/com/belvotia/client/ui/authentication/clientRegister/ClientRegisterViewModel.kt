/*
 * Turns each AuthStateIntent into a repository flow collected in viewModelScope, and pushes every
 * emitted NetworkResponse into the matching LiveData for the screen to observe. Countries,
 * registration and city results each have their own private MutableLiveData, exposed read-only. A
 * city request cancels the previous city collection first, so a slower response for an earlier
 * country id cannot overwrite newer results. Country and registration requests start a new
 * collection every time without cancelling older ones.
 */
package com.belvotia.client.ui.authentication.clientRegister

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.general.CitiesResponse
import com.belvotia.client.models.general.CountryResponse
import com.belvotia.client.models.user.UserResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.repo.GeneralAuthRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ClientRegisterViewModel @Inject constructor(private val repo: GeneralAuthRepository,
                                                  @Assisted private val assisted: SavedStateHandle) : ViewModel() {

    /**
     * Holds the Job of the most recently started collection of any kind, and every intent
     * overwrites it.
     */
    private var launchIn: Job? = null

    /**
     * Job of the current city collection only, kept separately so that the next GetAvailableCities
     * can cancel it.
     */
    private var citiesJob: Job? = null

    private val _countries = MutableLiveData<NetworkResponse<CountryResponse, BaseResponse>>()
    private val _user = MutableLiveData<NetworkResponse<UserResponse, BaseResponse>>()
    private val _availableCities = MutableLiveData<NetworkResponse<CitiesResponse, BaseResponse>>()

    val countries: LiveData<NetworkResponse<CountryResponse, BaseResponse>> get() = _countries
    val user: LiveData<NetworkResponse<UserResponse, BaseResponse>> get() = _user
    val availableCities: LiveData<NetworkResponse<CitiesResponse, BaseResponse>> get() = _availableCities

    fun setStateEvent(type: AuthStateIntent) {
        viewModelScope.launch {
            when (type) {
                is AuthStateIntent.GetAllCountries -> {
                    launchIn = repo.getAllCountries().onEach {
                        _countries.value = it
                    }.launchIn(viewModelScope)
                }
                is AuthStateIntent.Register -> {
                    launchIn = repo.clientRegister(type.clientRegisterRequest).onEach {
                        _user.value = it
                    }.launchIn(viewModelScope)
                }
                is AuthStateIntent.GetAvailableCities -> {
                    // Cancelling before starting means that, for ids 3 then 5, only the flow for 5
                    // keeps writing to _availableCities.
                    citiesJob?.cancel()
                    launchIn = repo.getAllCities(type.id).onEach {
                        _availableCities.value = it
                    }.launchIn(viewModelScope)
                    citiesJob = launchIn
                }
            }
        }
    }
}
