package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel
import com.belvotia.client.models.orders.Rate
import java.io.Serializable

/**
 * Shared list response; Bike below is also reused by the detail, reservation and order models, so
 * field changes spread there.
 */
data class BikesResponse (
    val data: ArrayList<Bike>? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
): BaseResponse(){
    /**
     * Serializable, with its images and rates, as the Serializable BikeReserveData holds one;
     * phone is typed Any, so its type is unknown.
     */
    data class Bike( val desc: String? = null,
                     val id: Int? = null,
                     val images: List<RoomsResponse.Slider>? = null,
                     val main_image: String? = null,
                     val name: String? = null,
                     val phone: Any? = null,
                     val price: Int? = null,
                     val rates: ArrayList<Rate>? = null) : Serializable
}
