/*
 * Defines the actions the code-verification screen can request, each carrying the data that
 * request needs; being sealed, a when over it can cover every case.
 */
package com.belvotia.client.ui.authentication.otpVerify

import com.belvotia.client.models.user.requests.VerifyCodeRequest
import com.belvotia.client.models.user.requests.VerifyLoginRequest

sealed class AuthStateIntent {
    data class VerifyLogin(val verifyLoginRequest: VerifyLoginRequest) : AuthStateIntent()
    data class Verify(val verifyCodeRequest: VerifyCodeRequest) : AuthStateIntent()
    /**
     * Takes the phone code and number as two separate strings rather than a request object.
     */
    data class Resend(val phonecode: String, val phone: String) : AuthStateIntent()
}
