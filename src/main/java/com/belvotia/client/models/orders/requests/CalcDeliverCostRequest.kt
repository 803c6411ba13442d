/*
 * Serializable min and max distance and time strings, each defaulting to empty, for a delivery
 * cost request.
 */
package com.belvotia.client.models.orders.requests

import java.io.Serializable

data class CalcDeliverCostRequest(
                          var min_distance: String = "",
                          var max_distance: String = "",
                          var max_time: String = "",
                          var min_time: String = ""
) : Serializable
