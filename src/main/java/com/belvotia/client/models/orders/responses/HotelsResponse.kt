/*
 * Holds a page of hotel records with optional pagination links and metadata; each HotelModel
 * implements Serializable, so it can be written with Java serialization.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel

import java.io.Serializable

data class HotelsResponse(
    val `data`: ArrayList<HotelModel>? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
): BaseResponse(){
    /**
     * Every field is nullable with a null default, so any field left out of the payload stays
     * null.
     */
    data class HotelModel(
        val desc: String? = null,
        val id: Int? = null,
        val image: String? = null,
        val lat: Double? = null,
        val lng: Double? = null,
        val name: String? = null,
        val phone: String? = null,
        val room_count: Int? = null,
        val location: String? = null,
        val rate: Int? = null
    ): Serializable
}
