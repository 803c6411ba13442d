package com.app.seeda.utils.markerAnimation

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.muverity.caber.ui.markerAnimation.LatLngInterpolator

/**
 * Slides a map marker to a new position instead of letting it jump.
 */
object MarkerAnimation {

    /**
     * At 1500 ms with a frame every 16 ms, one move takes about 94 frames.
     */
    private const val DURATION_MS = 1500L
    private const val FRAME_MS = 16L

    /**
     * Moves marker from where it is now to finalPosition over DURATION_MS, easing in and out, with
     * the points in between given by latLngInterpolator. Runs on the main thread.
     */
    @JvmStatic
    fun animateMarkerToGB(
        marker: Marker,
        finalPosition: LatLng,
        latLngInterpolator: LatLngInterpolator
    ) {
        // Read once, so every frame interpolates from the same start while marker.position keeps
        // changing.
        val startPosition = marker.position
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val interpolator = AccelerateDecelerateInterpolator()

        handler.post(object : Runnable {
            override fun run() {
                // Clamped at 1 so the last frame lands exactly on finalPosition; e.g. 750 ms in
                // gives t = 0.5.
                val t = ((SystemClock.uptimeMillis() - start) / DURATION_MS.toFloat()).coerceAtMost(1f)
                val v = interpolator.getInterpolation(t)
                marker.position = latLngInterpolator.interpolate(v, startPosition, finalPosition)
                // Stops rescheduling once t reaches 1, so the frame at t = 1 is the last.
                if (t < 1f) handler.postDelayed(this, FRAME_MS)
            }
        })
    }
}
