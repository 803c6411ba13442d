package com.belvotia.client.trip;

import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A geocoder that knows a few places in Riyadh, for every Geocoder the app creates (Robolectric's own
 * shadow keeps its answers per instance, and the app makes a new Geocoder for each lookup). Names are
 * found by a case-insensitive part of the place name; a point is named after the nearest place within
 * 500 m, and has no address farther away.
 */
@Implements(Geocoder.class)
public class PlacesGeocoder {
    /**
     * Each place's name is what the name search matches and its first address line is what the app
     * shows, so tests compare screen text with getAddressLine(0).
     */
    static final Address HOME = place("Olaya Towers", "Olaya Towers, Olaya St, Riyadh", 24.6900, 46.6850);
    static final Address KINGDOM = place("Kingdom Centre", "Kingdom Centre, King Fahd Rd, Riyadh", 24.7114, 46.6744);
    static final Address PARK = place("Riyadh Park", "Riyadh Park, Northern Ring Rd, Riyadh", 24.7566, 46.6295);
    /** At the point the app falls back to when location is off. */
    public static final Address AL_NADA = place("Al Nada", "Al Nada, Riyadh", 24.774265, 46.738586);
    /**
     * The order here decides which of two equally near places wins and the order of name matches.
     */
    private static final Address[] PLACES = {HOME, KINGDOM, PARK, AL_NADA};

    private static Address place(String name, String line, double lat, double lng) {
        Address a = new Address(Locale.ENGLISH);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    @Implementation
    protected static boolean isPresent() {
        // Reports a geocoder as available, so app code that checks isPresent goes on to look
        // places up.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        Address best = null;
        float[] distance = new float[1];
        // Starting at 500 admits only places within 500 m; with <= a tie goes to the later place
        // in PLACES, and exactly 500 m still counts.
        float bestDistance = 500f;
        for (Address a : PLACES) {
            android.location.Location.distanceBetween(latitude, longitude, a.getLatitude(), a.getLongitude(), distance);
            if (distance[0] <= bestDistance) {
                bestDistance = distance[0];
                best = a;
            }
        }
        // At most one address comes back whatever maxResults is; zero or less, or no place within
        // 500 m, gives an empty list.
        if (best != null && maxResults > 0) found.add(best);
        return found;
    }

    /**
     * The listener forms exist from API 33; they answer at once on the calling thread.
     */
    @Implementation(minSdk = 33)
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address a : PLACES) {
            // Both sides are lowercased with Locale.ENGLISH so matching does not depend on the
            // device locale; a null name throws.
            if (found.size() < maxResults && a.getFeatureName().toLowerCase(Locale.ENGLISH).contains(name.trim().toLowerCase(Locale.ENGLISH))) found.add(a);
        }
        return found;
    }

    @Implementation(minSdk = 33)
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(name, maxResults));
    }
}
