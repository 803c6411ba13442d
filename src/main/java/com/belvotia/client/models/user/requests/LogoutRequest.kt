package com.belvotia.client.models.user.requests

import java.io.Serializable

/**
 * Request model for client logout
 */
data class LogoutRequest(
    val device_token: String = "",
    val type: String = ""
) : Serializable
