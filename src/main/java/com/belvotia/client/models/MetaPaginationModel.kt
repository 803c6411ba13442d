/*
 * Serializable pagination metadata with no defaults, so every field, including the nested Link
 * list, must be supplied.
 */
package com.belvotia.client.models

import java.io.Serializable

data class MetaPaginationModel(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val links: List<Link>,
    val path: String,
    val per_page: Int,
    val to: Int,
    val total: Int
):Serializable {
    data class Link(
        val active: Boolean,
        val label: String,
        val url: Any
    ):Serializable
}
