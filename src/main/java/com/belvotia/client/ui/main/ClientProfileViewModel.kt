/*
 * Turns profile-screen intents into repository calls and exposes each call's results as LiveData
 * for the UI to observe. A caller passes a ProfileStateIntent to setStateEvent, which picks the
 * matching repository flow and collects it in viewModelScope, writing every emitted
 * NetworkResponse into one private MutableLiveData. Each private stream has a read-only public
 * twin, so only this class can post values. Both profile-update intents report into the same
 * updateInfo stream.
 */
package com.belvotia.client.ui.main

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
import com.belvotia.client.models.user.WalletResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.repo.ProfileRepository
import com.belvotia.client.ui.main.ProfileStateIntent.*

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ClientProfileViewModel @Inject constructor(
    private val repo: ProfileRepository,
    @Assisted private val assisted: SavedStateHandle
) : ViewModel() {

    /**
     * Holds the Job of the most recently started collection. Each setStateEvent call overwrites
     * it, and earlier collections are not cancelled here, so they keep running until
     * viewModelScope ends.
     */
    private lateinit var launchIn: Job

    /**
     * Each stream carries a NetworkResponse whose first type argument is the success body and
     * whose second is a BaseResponse error body.
     */
    private val _user = MutableLiveData<NetworkResponse<UserResponse, BaseResponse>>()
    private val _logout = MutableLiveData<NetworkResponse<UserResponse, BaseResponse>>()
    private val _countries = MutableLiveData<NetworkResponse<CountryResponse, BaseResponse>>()
    private val _availableCities = MutableLiveData<NetworkResponse<CitiesResponse, BaseResponse>>()
    private val _updateInfo = MutableLiveData<NetworkResponse<BaseResponse, BaseResponse>>()
    private val _wallet = MutableLiveData<NetworkResponse<WalletResponse, BaseResponse>>()
    private val _chargeWallet = MutableLiveData<NetworkResponse<BaseResponse, BaseResponse>>()

    val user: LiveData<NetworkResponse<UserResponse, BaseResponse>> get() = _user
    val logout: LiveData<NetworkResponse<UserResponse, BaseResponse>> get() = _logout
    val countries: LiveData<NetworkResponse<CountryResponse, BaseResponse>> get() = _countries
    val availableCities: LiveData<NetworkResponse<CitiesResponse, BaseResponse>> get() = _availableCities
    val updateInfo: LiveData<NetworkResponse<BaseResponse, BaseResponse>> get() = _updateInfo
    val wallet: LiveData<NetworkResponse<WalletResponse, BaseResponse>> get() = _wallet
    val chargeWallet: LiveData<NetworkResponse<BaseResponse, BaseResponse>> get() = _chargeWallet

    /**
     * Returns at once, because the work runs in coroutines and results arrive later through the
     * matching LiveData. Calling it twice with the same intent starts two collections that both
     * write to the same stream.
     */
    fun setStateEvent(type: ProfileStateIntent) {
        viewModelScope.launch {
            when (type) {
                is Profile -> {
                    // launchIn starts a separate coroutine in viewModelScope rather than a child
                    // of the outer launch, so the outer coroutine finishes right after this
                    // assignment. onEach runs in the collector's context, which is
                    // viewModelScope's main dispatcher, so assigning .value directly is allowed.
                    launchIn = repo.getProfile(type.auth)
                        .onEach { _user.value = it }
                        .launchIn(viewModelScope)
                }

                is Logout -> {
                    launchIn = repo.logout(type.auth, type.logoutRequest)
                        .onEach { _logout.value = it }
                        .launchIn(viewModelScope)
                }

                is GetAllCountries -> {
                    launchIn =
                        repo.getAllCountries().onEach { _countries.value = it }.launchIn(viewModelScope)
                }

                is GetAvailableCities -> {
                    launchIn =
                        repo.getAllCities(type.id).onEach { _availableCities.value = it }.launchIn(viewModelScope)
                }

                is UpdateInfo -> {
                    launchIn =
                        repo.updateClientInfo(type.clientUpdateInfoRequest).onEach { _updateInfo.value = it }.launchIn(viewModelScope)
                }
                is UpdateInfoWithImage ->{
                    // Shares _updateInfo with UpdateInfo, so an observer cannot tell which of the
                    // two requests produced a given response.
                    launchIn =
                        repo.updateClientInfoWithImage(type.clientUpdateInfoRequest).onEach { _updateInfo.value = it }.launchIn(viewModelScope)

                }
                is Wallet -> {
                    launchIn =
                        repo.getUserWallet(type.auth).onEach { _wallet.value = it }.launchIn(viewModelScope)
                }
                is ChargeWallet -> {
                    // Passes amount and transaction_id through as given, with no check on them
                    // made here.
                    launchIn =
                        repo.chargeWallet(type.auth, type.amount, type.transaction_id).onEach { _chargeWallet.value = it }.launchIn(viewModelScope)
                }
            }
        }
    }
}
