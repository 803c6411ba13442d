/*
 * Holds a list of stations, each with description, image, coordinates, phone and rating.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse

import java.io.Serializable

data class StationsResponse(
    val data: ArrayList<Station>? = null,
) : BaseResponse() {

    /**
     * isSelected defaults to false rather than null, so a station starts unselected; rate is typed
     * Any and needs a runtime type check.
     */
    data class Station(
        val desc: String? = null,
        val id: Int? = null,
        val image: String? = null,
        val lat: Double? = null,
        val lng: Double? = null,
        val name: String? = null,
        val phone: String? = null,
        val rate: Any? = null,
        val isSelected: Boolean? = false
    ) : Serializable
}
