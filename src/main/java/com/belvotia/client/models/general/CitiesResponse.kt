/*
 * Wraps an optional list of cities in a BaseResponse subclass, and each city has a mutable
 * isSelected flag that starts false.
 */
package com.belvotia.client.models.general

import com.belvotia.client.models.BaseResponse
import java.io.Serializable
import java.util.ArrayList

data class CitiesResponse(
        val data: ArrayList<CityModel>? = null
) : BaseResponse() {
    data class CityModel(
            val id: String? = null,
            val name: String? = null,
            var isSelected: Boolean = false
    ) : Serializable
}
