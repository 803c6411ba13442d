/*
 * Carries a rated user's contact fields and integer rate, each nullable and null by default.
 */
package com.belvotia.client.models.orders

import java.io.Serializable

data class RatedUserData(
    val email: Any? = null,
    val fullname: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val phone: String? = null,
    val rate: Int? = null
) : Serializable
