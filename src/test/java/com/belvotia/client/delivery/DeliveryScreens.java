package com.belvotia.client.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.belvotia.client.AppRun;
import org.robolectric.shadows.ShadowLocationManager;

/** The device location as the delivery tests set it. */
final class DeliveryScreens {
    private DeliveryScreens() {}

    /** The client has granted location; the device's location setting starts off. */
    static void grantLocationWithSettingOff() {
        // Both fine and coarse are granted so the app does not ask for permission.
        shadowOf((Application) AppRun.context()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With the setting off the app opens the location settings, which the tests then skip.
        setLocation(false);
    }

    /** Turns the device's location (GPS and network) on or off. */
    static void setLocation(boolean on) {
        ShadowLocationManager manager = shadowOf((LocationManager) AppRun.context().getSystemService(Context.LOCATION_SERVICE));
        // The global flag and each provider are set together, so a check on any one of them sees
        // the same state.
        manager.setLocationEnabled(on);
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** The device gets a GPS fix at (lat, lng). */
    static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // Only the last known location changes; no update is pushed, so the app sees it only when
        // it asks again.
        shadowOf((LocationManager) AppRun.context().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
