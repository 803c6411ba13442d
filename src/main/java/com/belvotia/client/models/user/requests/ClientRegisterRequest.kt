package com.belvotia.client.models.user.requests

import java.io.Serializable

/**
 * Request model for client registration
 */
data class ClientRegisterRequest(
    val fullname: String = "",
    val phonecode: String = "",
    val phone: String = "",
    val referral_code: String? = null,
    val city_id: String? = null,
    val gender: String? = null,
    val user_type: String = "client"
) : Serializable
