/*
 * Stores coordinates and location text; defaults are 0.0 and empty, though null is still allowed.
 */
package com.belvotia.client.models.orders

import java.io.Serializable

data class RoomLocation(
    val lat: Double? = 0.0,
    val lng: Double? = 0.0,
    val location: String? = ""
): Serializable
