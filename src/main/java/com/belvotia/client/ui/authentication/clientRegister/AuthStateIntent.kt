/*
 * Defines the three requests the registration screen can send to setStateEvent, each mapped to one
 * repository call.
 */
package com.belvotia.client.ui.authentication.clientRegister

import com.belvotia.client.models.user.requests.ClientRegisterRequest

sealed class AuthStateIntent {

    object GetAllCountries : AuthStateIntent()

    data class GetAvailableCities(val id: Int) : AuthStateIntent()

    data class Register(val clientRegisterRequest: ClientRegisterRequest) : AuthStateIntent()
}
