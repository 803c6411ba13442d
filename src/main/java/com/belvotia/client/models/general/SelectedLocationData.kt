/*
 * Bundles a chosen location's two coordinates and two name strings as one immutable value.
 */
package com.belvotia.client.models.general

data class SelectedLocationData(
        val mLat: Double? = 0.0,
        val mLong: Double? = 0.0,
        val streetName: String? = "",
        val fullPlaceName: String? = ""
)
