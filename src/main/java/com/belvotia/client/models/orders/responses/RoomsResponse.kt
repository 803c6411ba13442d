/*
 * Holds one page of rooms with its pagination links and meta, each room carrying its hotel and a
 * list of slider images; every property is nullable and defaults to null.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel

import java.io.Serializable

data class RoomsResponse(
    val data: ArrayList<RoomModel>? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
) : BaseResponse() {
    /**
     * Java serialization of a room also needs HotelModel and Slider to be Serializable; rates is
     * typed Any, so readers must check its runtime type before use.
     */
    data class RoomModel(
        val desc: String? = null,
        val id: Int? = null,
        val image: String? = null,
        val name: String? = null,
        val price: Int? = null,
        val rates: Any? = null,
        val hotel: HotelsResponse.HotelModel? = null,
        val sliders: List<Slider>? = null
    ) : Serializable
    data class Slider(
        val id: Int? = null,
        val url: String? = null
    ) : Serializable
}
