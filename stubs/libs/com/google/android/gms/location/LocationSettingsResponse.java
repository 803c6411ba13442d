// Stand-in for Google Play services' LocationSettingsResponse (Play services is absent here): the
// answer of a successful settings check.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
