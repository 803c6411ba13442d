// Stand-in for the Places SDK's PlaceSelectionListener (not linkable here): told of the place the
// user picked in the autocomplete widget, or why none could be found.
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
