/*
 * Names a hotel and its coordinates, any of which may be null.
 */
package com.belvotia.client.models.others

import java.io.Serializable

data class HotelLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val name: String? = null
): Serializable
