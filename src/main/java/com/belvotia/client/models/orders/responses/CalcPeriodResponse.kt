/*
 * Wraps one PeriodData in a BaseResponse subclass; PeriodData holds start and end dates and times,
 * day, hour and minute differences, and prices.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

/**
 * Unlike the nested fields, data has no default value and cannot be null.
 */
data class CalcPeriodResponse(val data: PeriodData): BaseResponse(){

    /**
     * Every field is nullable and defaults to null, so a field left unset stays null.
     */
    data class PeriodData(
        val diff_hours: Int? = null,
        val diff_minutes: Int? = null,
        val end_date: String? = null,
        val end_time: String? = null,
        val period: String? = null,
        val day: Int? = null,
        val diff_days: Int? = null,
        val hour: Int? = null,
        val minute: Int? = null,
        val price: Int? = null,
        val start_date: String? = null,
        val start_time: String? = null,
        val total_price: Float? = null
    ): Serializable
}
