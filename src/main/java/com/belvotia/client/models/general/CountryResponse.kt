/*
 * Wraps a non-null list of countries in a BaseResponse subclass; every country field is nullable,
 * and isSelected is the only mutable field, starting false.
 */
package com.belvotia.client.models.general

import com.belvotia.client.models.BaseResponse
import java.io.Serializable
import java.util.ArrayList

data class CountryResponse(
        val data: ArrayList<CountryModel>
) : BaseResponse() {
    data class CountryModel constructor(
            val flag: String?,
            val id: String?,
            val key: String?,
            val name: String?,
            val nationality: String?,
            var isSelected : Boolean = false
    ) : Serializable
}
