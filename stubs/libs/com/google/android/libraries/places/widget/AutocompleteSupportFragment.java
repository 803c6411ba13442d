// Stand-in for the Places SDK's AutocompleteSupportFragment (not linkable here, and its server is
// absent): a fragment, usable from layout XML, showing a search field. When the user submits text
// it is looked up with Android's Geocoder; the first match goes to the listener as a Place (with its
// position if LAT_LNG was requested) and its name fills the field, no match or a failed lookup goes
// as an error Status.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<Place.Field> placeFields = Collections.emptyList();
    private PlaceSelectionListener listener;
    private EditText searchInput;

    public AutocompleteSupportFragment() {
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        placeFields = new ArrayList<>(fields);
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchInput = new EditText(inflater.getContext());
        searchInput.setSingleLine(true);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setHint(android.R.string.search_go);
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            boolean submit = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN);
            if (submit) search(view.getText().toString().trim());
            return submit;
        });
        return searchInput;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchInput = null;
    }

    private void search(final String query) {
        if (query.isEmpty()) return;
        if (!Places.isInitialized()) {
            deliverError(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first."));
            return;
        }
        Context context = requireContext().getApplicationContext();
        final Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    mainHandler.post(() -> deliver(query, addresses));
                }

                @Override
                public void onError(String message) {
                    mainHandler.post(() -> deliverError(new Status(CommonStatusCodes.NETWORK_ERROR, message)));
                }
            });
        } else {
            new Thread(() -> {
                try {
                    List<Address> addresses = geocoder.getFromLocationName(query, 1);
                    mainHandler.post(() -> deliver(query, addresses));
                } catch (IOException e) {
                    mainHandler.post(() -> deliverError(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
                }
            }, "places-geocoder").start();
        }
    }

    private void deliver(String query, List<Address> addresses) {
        Address found = null;
        if (addresses != null) {
            for (Address address : addresses) {
                if (address.hasLatitude() && address.hasLongitude()) {
                    found = address;
                    break;
                }
            }
        }
        if (found == null) {
            deliverError(new Status(CommonStatusCodes.ERROR, "No place found for \"" + query + "\""));
            return;
        }
        String name = found.getFeatureName() != null ? found.getFeatureName() : query;
        // Only LAT_LNG is filled in. ID, NAME and ADDRESS are accepted but get no value in this
        // stub, whereas the Places SDK returns every requested field.
        Place place = new Place(
                placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(found.getLatitude(), found.getLongitude()) : null);
        if (searchInput != null) searchInput.setText(name);
        if (listener != null) listener.onPlaceSelected(place);
    }

    private void deliverError(Status status) {
        if (listener != null) listener.onError(status);
    }
}
