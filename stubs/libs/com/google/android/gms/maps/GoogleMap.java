// Stand-in for Google Maps' GoogleMap (Play services is absent here): a map that draws nothing but
// keeps what the screens give it — camera, markers, polylines, type, style, UI settings and the
// click, camera-idle and loaded listeners. Camera moves apply at once (no animation); the idle
// listener then runs from the main looper, as after a real camera stop and after the first load.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView host;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), CameraUpdateFactory.MIN_ZOOM, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private OnMapClickListener onMapClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private boolean idlePending;
    private boolean loaded;

    GoogleMap(MapView host) {
        this.host = host;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        float density = host.getResources().getDisplayMetrics().density;
        cameraPosition = update.apply(cameraPosition, widthPx(), heightPx(), density);
        postCameraIdle();
    }

    /** Moves at once; the real map would glide there. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker made = new Marker(options);
        markers.add(made);
        return made;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline made = new Polyline(options);
        polylines.add(made);
        return made;
    }

    /** Removes every marker and polyline. */
    public final void clear() {
        markers.clear();
        polylines.clear();
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    /**
     * Always true in this stub; Google Maps returns false when the style cannot be parsed.
     */
    public final boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /** Runs [callback] from the main looper: a map handed out has already loaded. */
    public final void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) handler.post(callback::onMapLoaded);
    }

    /** Called by MapView when it hands the map out: the first load, followed by a camera stop. */
    void onLoaded() {
        if (loaded) return;
        loaded = true;
        postCameraIdle();
    }

    /** A tap on the map view at (x, y) pixels. */
    void tap(float x, float y) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(pointAt(x, y));
    }

    /** A drag of the map view by (dx, dy) pixels: the camera follows the finger. */
    void pan(float dx, float dy) {
        LatLng target = pointAt(widthPx() / 2f - dx, heightPx() / 2f - dy);
        cameraPosition = new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
    }

    /** A finished drag. */
    void panEnded() {
        postCameraIdle();
    }

    private LatLng pointAt(float x, float y) {
        double world = 256.0 * host.getResources().getDisplayMetrics().density * Math.pow(2, cameraPosition.zoom);
        double centerX = (cameraPosition.target.longitude + 180.0) / 360.0 * world;
        double centerY = CameraUpdateFactory.mercatorY(cameraPosition.target.latitude) * world;
        double worldX = centerX + (x - widthPx() / 2.0);
        double worldY = Math.max(0, Math.min(world, centerY + (y - heightPx() / 2.0)));
        return new LatLng(CameraUpdateFactory.latitudeAt(worldY / world), worldX / world * 360.0 - 180.0);
    }

    private void postCameraIdle() {
        if (idlePending) return;
        idlePending = true;
        handler.post(() -> {
            idlePending = false;
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    /** The map's width; before layout, the screen's. */
    private int widthPx() {
        int width = host.getWidth();
        return width > 0 ? width : host.getResources().getDisplayMetrics().widthPixels;
    }

    private int heightPx() {
        int height = host.getHeight();
        return height > 0 ? height : host.getResources().getDisplayMetrics().heightPixels;
    }
}
