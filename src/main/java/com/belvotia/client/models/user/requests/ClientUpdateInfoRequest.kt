/*
 * Holds client profile update fields in a Serializable data class; every field is a non-null
 * String that defaults to empty.
 */
package com.belvotia.client.models.user.requests

import java.io.Serializable

data class ClientUpdateInfoRequest(
    val auth: String = "",
    val fullname: String = "",
    val phonecode: String = "",
    val phone: String = "",
    val city_id: String = "",
    val clientImage: String = "",
    val gender: String = ""
) : Serializable
