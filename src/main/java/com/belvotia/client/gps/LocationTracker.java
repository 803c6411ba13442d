package com.belvotia.client.gps;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

/**
 * Keeps fused location updates running between startLocationTracking and stopLocationTracking.
 * When the context is a locationListener, every delivered result is passed on to it; the screens
 * also read the client's last location directly.
 */
public class LocationTracker {

    /**
     * Asks for an update every 10 s, but accepts fixes as often as every 5 s when other requests
     * on the device produce them.
     */
    private static final long UPDATE_INTERVAL = 10000;
    private static final long FASTEST_INTERVAL = 5000;

    /**
     * Held for the tracker's lifetime, and reached from the callback while updates run.
     */
    private final Context mContext;
    private final FusedLocationProviderClient fusedLocationClient;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) return;
            // Only a context that implements locationListener is told; for any other context,
            // updates still run and nobody hears them.
            if (mContext instanceof locationListener) {
                ((locationListener) mContext).locationResponse(locationResult);
            }
        }
    };

    public LocationTracker(Context context) {
        mContext = context;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    public FusedLocationProviderClient getFusedLocationClient() {
        return fusedLocationClient;
    }

    /**
     * Starts high-accuracy updates on the main looper.
     */
    public void startLocationTracking() {
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Results arrive on the main thread. Without location permission this throws
        // SecurityException. Only stopLocationTracking, with this same callback object, ends the
        // updates.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    public void stopLocationTracking() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * The position of a fix as a map coordinate.
     */
    public LatLng handleLocationResult(Location location) {
        // Only latitude and longitude are kept; accuracy, altitude and time are dropped.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
