// Stand-in for Google Maps' CameraUpdateFactory (Play services is absent here): camera moves to a
// point, a point and zoom, a whole position, or the closest view that fits bounds within a padding
// (Web Mercator, 256 dp tiles, zoom 2 to 21).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(
                position.target, clampZoom(position.zoom), position.tilt, position.bearing));
    }

    /**
     * Before layout this stub sizes against the screen; Google Maps throws IllegalStateException
     * for this update until the map is laid out.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) lngSpan += 360.0;
            double xFraction = lngSpan / 360.0;
            double yFraction = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
            double tile = 256.0 * density;
            double zoom = MAX_ZOOM;
            double usableW = Math.max(1, w - 2 * padding);
            double usableH = Math.max(1, h - 2 * padding);
            if (xFraction > 0) zoom = Math.min(zoom, log2(usableW / (tile * xFraction)));
            if (yFraction > 0) zoom = Math.min(zoom, log2(usableH / (tile * yFraction)));
            return new CameraPosition(bounds.getCenter(), clampZoom((float) zoom), 0f, 0f);
        });
    }

    /** Latitude as a fraction of the world's height, 0 at the top edge of the map. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The latitude at a fraction of the world's height. */
    static double latitudeAt(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
