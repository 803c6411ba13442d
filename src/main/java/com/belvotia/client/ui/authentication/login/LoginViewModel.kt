/*
 * Exposes the country list and the result of sending a login code to the UI as LiveData. The UI
 * passes an intent to setStateEvent, which collects the matching repository flow in
 * viewModelScope. Each NetworkResponse that flow emits is written into the backing
 * MutableLiveData, so observers see every state in the order it was emitted.
 */
package com.belvotia.client.ui.authentication.login

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.general.CountryResponse
import com.belvotia.client.models.user.UserResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.repo.GeneralAuthRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LoginViewModel @Inject
constructor(private val repo: GeneralAuthRepository, @Assisted private val assisted: SavedStateHandle) : ViewModel() {
    // Holds the Job of the collection most recently started by setStateEvent; each new intent
    // overwrites it.
    private var launchIn: Job? = null
    // Only this class writes these holders; the getters below hand observers the read-only
    // LiveData type.
    private val _countries = MutableLiveData<NetworkResponse<CountryResponse, BaseResponse>>()
    private val _user = MutableLiveData<NetworkResponse<UserResponse, BaseResponse>>()
    private val _code = MutableLiveData<NetworkResponse<BaseResponse, BaseResponse>>()
    val countries: LiveData<NetworkResponse<CountryResponse, BaseResponse>>
        get() = _countries

    val user: LiveData<NetworkResponse<UserResponse, BaseResponse>>
        get() = _user

    val code: LiveData<NetworkResponse<BaseResponse, BaseResponse>>
        get() = _code

    // Any intent not matched below falls into the empty else branch and starts no work.
    fun setStateEvent(type: AuthStateIntent) {
        viewModelScope.launch {
            when (type) {
                is AuthStateIntent.GetAllCountries -> {
                    // launchIn returns at once, so the outer launch ends immediately while
                    // collection runs until the flow completes or viewModelScope is cancelled.
                    launchIn = repo.getAllCountries().onEach {
                        // Setting value directly works because viewModelScope runs on the main
                        // dispatcher.
                        _countries.value = it
                    }.launchIn(viewModelScope)
                }
                is AuthStateIntent.Login -> {
                    // The response to sending the login code goes to code, not user.
                    launchIn = repo.sendLoginCode(type.loginRequest).onEach {
                        _code.value = it
                    }.launchIn(viewModelScope)
                }
                else -> {

                }
            }
        }
    }
}
