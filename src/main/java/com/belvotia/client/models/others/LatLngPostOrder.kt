/*
 * Carries a coordinate pair that is never null and defaults to 0.0.
 */
package com.belvotia.client.models.others

import java.io.Serializable

data class LatLngPostOrder(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
): Serializable
