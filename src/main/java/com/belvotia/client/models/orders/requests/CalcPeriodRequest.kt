/*
 * Serializable holder for a start and end date and time as separate strings, plus a nullable id.
 */
package com.belvotia.client.models.orders.requests

import java.io.Serializable

data class CalcPeriodRequest (
    val start_date: String="",
    val start_time: String="",
    val end_date: String="",
    val end_time: String="",
    val id: String?="1"

): Serializable
