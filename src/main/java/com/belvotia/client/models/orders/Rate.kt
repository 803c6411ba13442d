/*
 * Holds a rating value, its review text and the rated user, all nullable.
 */
package com.belvotia.client.models.orders

import java.io.Serializable

data class Rate(
    val rate: Int? = null,
    val review: String? = null,
    val user: RatedUserData? = null
) : Serializable
