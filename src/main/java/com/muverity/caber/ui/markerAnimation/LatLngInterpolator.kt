package com.muverity.caber.ui.markerAnimation

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A point between two map positions, for fraction 0 (at a) to 1 (at b).
 */
interface LatLngInterpolator {

    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /**
     * Moves along the great circle from a to b at constant speed (spherical linear
     * interpolation), so long moves follow the shortest path over the globe.
     */
    class Spherical : LatLngInterpolator {

        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            // The trigonometry works in radians; the result is turned back into degrees at the
            // end.
            val fromLat = Math.toRadians(a.latitude)
            val fromLng = Math.toRadians(a.longitude)
            val toLat = Math.toRadians(b.latitude)
            val toLng = Math.toRadians(b.longitude)

            // Angle between the two points, from the haversine formula.
            val angle = 2 * asin(
                sqrt(
                    sin((fromLat - toLat) / 2).pow(2) +
                            cos(fromLat) * cos(toLat) * sin((fromLng - toLng) / 2).pow(2)
                )
            )
            val sinAngle = sin(angle)
            // Nearly opposite points also end up here, because sin is near zero at 180 degrees as
            // well.
            if (sinAngle < 1E-6) {
                // The points (almost) coincide: a straight blend is exact enough.
                return LatLng(
                    a.latitude + fraction * (b.latitude - a.latitude),
                    a.longitude + fraction * (b.longitude - a.longitude)
                )
            }
            // At fraction 0 the weights are 1 and 0, which gives a; at fraction 1 they swap, which
            // gives b.
            val wa = sin((1 - fraction) * angle) / sinAngle
            val wb = sin(fraction * angle) / sinAngle

            // Blend the two unit vectors and turn the result back into latitude and longitude.
            val x = wa * cos(fromLat) * cos(fromLng) + wb * cos(toLat) * cos(toLng)
            val y = wa * cos(fromLat) * sin(fromLng) + wb * cos(toLat) * sin(toLng)
            val z = wa * sin(fromLat) + wb * sin(toLat)

            // atan2 keeps the longitude within -180 to 180 and copes with x being zero.
            return LatLng(
                Math.toDegrees(atan2(z, sqrt(x * x + y * y))),
                Math.toDegrees(atan2(y, x))
            )
        }
    }
}
