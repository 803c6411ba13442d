// Stand-in for Google Maps' MapsInitializer (Play services is absent here): the stand-in map needs
// no set-up, so initialize always succeeds (0 is ConnectionResult.SUCCESS).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        // Always success here; Google Maps can report failure.
        return 0;
    }
}
