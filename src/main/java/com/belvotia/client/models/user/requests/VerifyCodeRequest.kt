/*
 * Serializable payload that pairs a code with phone code, phone, device token and type, all
 * defaulting to empty.
 */
package com.belvotia.client.models.user.requests

import java.io.Serializable

data class VerifyCodeRequest(
    val code: String = "",
    val phonecode: String = "",
    val phone: String = "",
    val device_token: String = "",
    val type: String = ""
) : Serializable
