/*
 * Holds a delivery order's place, destination, details, cost, note and payment type as mutable
 * strings that default to empty rather than null.
 */
package com.belvotia.client.models.orders

import java.io.Serializable

data class OrderDeliveringDataSend(
	var place_name: String = "",
	var place_category: String = "",
	var place_distance: String = "",
	var delivering_location_name: String = "",
	var order_details: String = "",
	var delivering_cost: String = "",
	var delivering_note: String = "",
	var payement_type: String = ""
) : Serializable
{
}
