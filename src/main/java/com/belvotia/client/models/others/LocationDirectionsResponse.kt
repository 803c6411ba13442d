package com.belvotia.client.models.others

/**
 * A directions answer. Screens draw routes[0].overview_polyline.points and read the expected
 * distance (meters) and time (seconds) from the value of the first and last leg.
 */
data class LocationDirectionsResponse(
    val routes: List<Route>? = null,
    val status: String? = null
) {

    data class Route(
        val overview_polyline: OverviewPolyline = OverviewPolyline(),
        val legs: List<Leg> = emptyList(),
        val summary: String? = null
    )

    /** An encoded polyline, decoded by CommonUtil.decodePoly. */
    data class OverviewPolyline(
        val points: String = ""
    )

    data class Leg(
        val distance: TextValue = TextValue(),
        val duration: TextValue = TextValue(),
        val start_address: String? = null,
        val end_address: String? = null
    )

    /** value is in meters for a distance and in seconds for a duration; text is for display. */
    data class TextValue(
        val text: String = "",
        val value: Int = 0
    )
}
