package com.belvotia.client.gps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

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

    private static final String TAG = "LocationTracker";
    private static final long UPDATE_INTERVAL = 10000;
    private static final long FASTEST_INTERVAL = 5000;

    private final Context mContext;
    private final FusedLocationProviderClient fusedLocationClient;
    private boolean isTracking = false;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) return;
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
     * Starts high-accuracy updates on the main looper. Does nothing without a location permission
     * or while already tracking.
     */
    public void startLocationTracking() {
        if (isTracking || !hasLocationPermission()) return;
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            isTracking = true;
        } catch (SecurityException e) {
            Log.e(TAG, "location updates refused", e);
        }
    }

    public void stopLocationTracking() {
        if (!isTracking) return;
        fusedLocationClient.removeLocationUpdates(locationCallback);
        isTracking = false;
    }

    /**
     * The position of a fix as a map coordinate.
     */
    public LatLng handleLocationResult(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
