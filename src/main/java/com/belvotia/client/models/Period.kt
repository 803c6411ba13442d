/*
 * Holds four nullable time strings, each defaulting to empty; unlike the other models here, it is
 * not Serializable.
 */
package com.belvotia.client.models

data class Period(val elapsedDays: String? = "",
                  val elapsedHour: String? = "",
                  val elapsedMin: String? = "",
                  val totalHours: String? = "")
