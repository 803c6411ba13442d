/*
 * Carries a driver id with position, speed and angle, as parsed by Gson from socket payloads.
 */
package com.belvotia.client.socket

import java.io.Serializable

data class LocationUpdateModel(
    val driver_id: Int,
    val lat: Double,
    val lng: Double,
    val speed: Double,
    val angle: Double,
) : Serializable
