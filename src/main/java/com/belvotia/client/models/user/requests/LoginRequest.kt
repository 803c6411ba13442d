/*
 * Serializable login payload of phone code and phone, with user_type defaulting to client.
 */
package com.belvotia.client.models.user.requests

import java.io.Serializable

data class LoginRequest(
    val phonecode: String = "",
    val phone: String = "",
    val user_type: String = "client"
) : Serializable
