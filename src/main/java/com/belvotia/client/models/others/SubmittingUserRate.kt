/*
 * Holds a rating value and comment as mutable, nullable fields.
 */
package com.belvotia.client.models.others

import java.io.Serializable

data class SubmittingUserRate(
    var rateValue: Float? = null,
    var comment: String? = null
): Serializable
