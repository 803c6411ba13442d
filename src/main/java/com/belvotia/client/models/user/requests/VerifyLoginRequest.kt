/*
 * Holds the values sent to verify a login; every field defaults to empty except user_type,
 * "client".
 */
package com.belvotia.client.models.user.requests

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class VerifyLoginRequest(
    val code: String = "",
    val phonecode:String="",
    val phone:String="",
    val device_token:String = "",
    val type: String = "",
    val lat: String = "",
    val lng: String = "",
    val location: String = "",
    val user_type:String = "client"
):Serializable
