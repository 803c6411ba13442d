/*
 * Holds a saved-place request whose coordinates are strings, not numbers; every field defaults to
 * empty.
 */
package com.belvotia.client.models.orders.requests

import java.io.Serializable

data class AddSavedPlaceRequest(
    val title: String = "",
    val lat: String = "",
    val lng: String = "",
    val location: String = ""
) : Serializable
