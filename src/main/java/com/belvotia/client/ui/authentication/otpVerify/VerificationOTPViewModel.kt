/*
 * Routes each authentication intent (verify code, resend code, verify login) to a repository flow
 * and publishes every emitted network response through LiveData for the UI. Both verify intents
 * feed the user stream, while resend results go to a separate stream. Each flow is collected in
 * viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.belvotia.client.ui.authentication.otpVerify

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.user.UserResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.repo.GeneralAuthRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VerificationOTPViewModel @Inject constructor(
    private val repo: GeneralAuthRepository,
    @Assisted
    private val assisted: SavedStateHandle
): ViewModel() {

    /**
     * Receives results from both Verify and VerifyLogin, so observers cannot tell which intent
     * produced a value.
     */
    private val _user = MutableLiveData<NetworkResponse<UserResponse, BaseResponse>>()
    private val _resend = MutableLiveData<NetworkResponse<UserResponse, BaseResponse>>()

    val user: LiveData<NetworkResponse<UserResponse, BaseResponse>>
        get() = _user

    val resend: LiveData<NetworkResponse<UserResponse, BaseResponse>>
        get() = _resend

    private lateinit var launchIn: Job

    fun setStateEvent(type: AuthStateIntent){
        // This coroutine only starts a collection and ends at once, because launchIn returns its
        // Job without waiting for the flow.
        viewModelScope.launch {
            when(type){
                is AuthStateIntent.Verify -> {
                    launchIn = repo.verify(type.verifyCodeRequest).onEach {
                        // Assigning value directly is allowed because viewModelScope runs on the
                        // main dispatcher.
                        _user.value = it
                    }.launchIn(viewModelScope)
                }
                is AuthStateIntent.Resend -> {
                    launchIn = repo.sendCode(type.phonecode, type.phone).onEach {
                        _resend.value = it
                    }.launchIn(viewModelScope)
                }
                is AuthStateIntent.VerifyLogin -> {
                    launchIn = repo.verifyLogin(type.verifyLoginRequest).onEach {
                        _user.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

}
