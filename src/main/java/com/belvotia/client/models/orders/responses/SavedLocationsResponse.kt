/*
 * Holds a list of saved locations, each with a title, coordinates, address text and type.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse

import java.io.Serializable

data class SavedLocationsResponse(
    val data: ArrayList<SavedLocationModel> = ArrayList()
) : BaseResponse() {
    /**
     * Defaults are zero or empty rather than null, so a missing coordinate reads as 0.0 and can't
     * be told from a real one.
     */
    data class SavedLocationModel(
        val id: Int = 0,
        val title: String = "",
        val lat: Double = 0.0,
        val lng: Double = 0.0,
        val location: String = "",
        val type: String = ""
    ) : Serializable
}
