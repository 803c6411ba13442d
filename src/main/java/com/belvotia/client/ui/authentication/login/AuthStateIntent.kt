/*
 * Closed set of requests the login screen sends its view model: log in with a phone, or load all
 * countries.
 */
package com.belvotia.client.ui.authentication.login

import com.belvotia.client.models.user.requests.LoginRequest

sealed class AuthStateIntent {
    data class Login(val loginRequest: LoginRequest): AuthStateIntent()
    object GetAllCountries: AuthStateIntent()
}
