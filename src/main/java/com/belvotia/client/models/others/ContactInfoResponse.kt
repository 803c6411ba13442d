/*
 * Returns contact details inside a response, with every field nullable and defaulting to null, so
 * missing keys leave gaps.
 */
package com.belvotia.client.models.others

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

data class ContactInfoResponse(
    val data    : ContactInfo? = null
): BaseResponse() {

    data class ContactInfo (

        val address  : String? = null,
        val email    : String? = null,
        val location : Location? = null,
        val phone    : String? = null

    ): Serializable
    /**
     * Coordinates are kept as strings, so callers must parse them before any numeric use.
     */
    data class Location (

        val lat : String? = null,
        val lng : String? = null

    ): Serializable
}
