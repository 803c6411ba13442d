package com.belvotia.client.delivery;

import android.location.Address;
import android.location.Geocoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Geocoding for the delivery tests: every point is a street in Riyadh, named by STREET. */
@Implements(Geocoder.class)
public class RiyadhGeocoder {
    static final String STREET = "شارع العليا, الرياض";

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, STREET);
        return Collections.singletonList(address);
    }
}
