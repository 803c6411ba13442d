/*
 * Serializable set of four nullable pagination links, each defaulting to null.
 */
package com.belvotia.client.models

import java.io.Serializable

data class LinkPaginationModel(
    val first: String? = null,
    val last: String? = null,
    val next: String? = null,
    val prev: String? = null
):Serializable
