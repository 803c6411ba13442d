/*
 * Models a place-details response as a tree of immutable data classes. The top-level response
 * wraps a non-null PlaceDetails, which holds an optional Details carrying the place's category,
 * images, payment methods and periods. Every nested field is nullable and defaults to null, so
 * callers must null-check each level. Each nested class implements Serializable.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

/**
 * Unlike every nested field, data has no default value and is not nullable.
 */
data class PlaceDetailsResponse(val data: PlaceDetails) : BaseResponse() {

    data class PlaceDetails(
        val details: Details? = null
    ) : Serializable

    /**
     * lat and lng are Strings and must be parsed before numeric use. branches and rates are typed
     * Any, so callers must check their contents.
     */
    data class Details(
        val branches: List<Any>? = null,
        val category: Category? = null,
        val coupon_available: Boolean? = null,
        val discount: String? = null,
        val distance: Double? = null,
        val google_place_id: String? = null,
        val icon: String? = null,
        val id: Int? = null,
        val images: List<Image>? = null,
        val is_open: Boolean? = null,
        val lat: String? = null,
        val lng: String? = null,
        val name: String? = null,
        val opening_hours: List<String>? = null,
        val payment_methods: List<PaymentMethod>? = null,
        val periods: List<Period>? = null,
        val rates: Any? = null,
        val slogan: String? = null
    ) : Serializable

    data class Category(
        val icon: String? = null,
        val id: Int? = null,
        val name: String? = null
    ) : Serializable

    data class Image(
        val id: Int? = null,
        val image: String? = null
    ) : Serializable

    data class PaymentMethod(
        val icon: String? = null,
        val id: Int? = null,
        val name: String? = null
    ) : Serializable

    /**
     * Open and Close have the same day and time shape but are separate types, so one cannot be
     * assigned to the other.
     */
    data class Period(
        val close: Close? = null,
        val open: Open? = null
    ) : Serializable

    data class Close(
        val day: Int? = null,
        val time: String? = null
    ) : Serializable

    data class Open(
        val day: Int? = null,
        val time: String? = null
    ) : Serializable
}
