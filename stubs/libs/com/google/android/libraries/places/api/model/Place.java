// Stand-in for the Places SDK's Place (not linkable here, and its server is absent): a place found
// by the stand-in autocomplete through Android's Geocoder, holding its position when that field was
// requested (the screens read no other field).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field {
        ID,
        NAME,
        LAT_LNG,
        ADDRESS
    }

    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{latLng=" + latLng + "}";
    }
}
