/*
 * Carries one bike rental order: bike, start and end times, receiving and delivering stations,
 * payment, note and price breakdown.
 */
package com.belvotia.client.models.orders

import java.io.Serializable

/**
 * Every field defaults to null; only paymentType and note are var, so they alone can change after
 * construction.
 */
data class BikeRentData(
    val bike_id:Int? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val receivingStationID: Int? = null,
    val receivingStationName: String? = null,
    val receivingStationLat: Double? = null,
    val receivingStationLng: Double? = null,
    val deliveringStationID: Int? = null,
    val deliveringStationName: String? = null,
    var paymentType: String? = null,
    var note: String? = null,
    val pricePerHour: Int? = null,
    val totalPrice: Float? = null,
    val totalPeriod: String? = null,
    val days: Int? = null,
    val hours: Int? = null,
    val minutes: Int? = null
): Serializable
	{}
