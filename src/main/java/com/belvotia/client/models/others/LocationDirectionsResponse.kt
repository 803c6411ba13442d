package com.belvotia.client.models.others

/**
 * A directions answer. Screens draw routes[0].overview_polyline.points and read the expected
 * distance (meters) and time (seconds) from the value of the first and last leg.
 */
data class LocationDirectionsResponse(
    val routes: List<Route>? = null
) {

    /**
     * Every field has a default, so Kotlin adds a no-arg constructor and Gson leaves a field
     * missing from the JSON at its default.
     */
    data class Route(
        val overview_polyline: OverviewPolyline = OverviewPolyline(),
        val legs: List<Leg> = emptyList()
    )

    /** An encoded polyline, decoded by CommonUtil.decodePoly. */
    data class OverviewPolyline(
        val points: String = ""
    )

    data class Leg(
        val distance: TextValue = TextValue(),
        val duration: TextValue = TextValue()
    )

    /** value is in meters for a distance and in seconds for a duration. */
    data class TextValue(
        val value: Int = 0
    )
}
