/*
 * Models a page of places, each with an optional category, payment methods and coordinates. The
 * page also carries link and meta pagination models, and the response inherits from BaseResponse.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel
import java.io.Serializable

/**
 * Every property defaults to null, so an instance can be built with none supplied.
 */
data class PlacesResponse (
    val data: ArrayList<Place>? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
        ) : BaseResponse() {
     /**
      * Marked Serializable, like the PaymentMethod and Category types it nests; lat and lng are
      * kept as strings, while distance is a Double.
      */
     data class Place(
        val branches: List<Any>? = null,
        val category: Category? = null,
        val coupon_available: Boolean? = null,
        val discount: String? = null,
        val distance: Double? = null,
        val google_place_id: String? = null,
        val icon: String? = null,
        val id: Int? = null,
        val lat: String? = null,
        val lng: String? = null,
        val name: String? = null,
        val payment_methods: List<PaymentMethod>? = null,
        val rate: Int? = null,
        val slogan: String? = null
    ): Serializable

     /**
      * Each property is nullable and defaults to null.
      */
     data class PaymentMethod(
        val icon: String? = null,
        val id: Int? = null,
        val name: String? = null
     ): Serializable

     /**
      * Same shape as PaymentMethod: icon, id and name.
      */
     data class Category(
        val icon: String? = null,
        val id: Int? = null,
        val name: String? = null
     ): Serializable
}
