package com.belvotia.client.trip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.trip.CreateTripActivity;
import com.belvotia.client.ui.order.trip.GetLocationActivity;
import com.belvotia.client.ui.order.trip.TripAddressesActivity;
import com.google.gson.JsonParser;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/** What the trip tests do as a person would: open the screens, pick places, read sheets and toasts. */
final class TripFlow {
    private TripFlow() {}

    /** Location allowed and switched on, with the device last seen at [place]. */
    static void deviceAt(Address place) {
        Application app = (Application) AppRun.context();
        // Without these permissions the app cannot read the fix, as confirmWithoutPoint relies on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager manager = locationOn();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(place.getLatitude());
        fix.setLongitude(place.getLongitude());
        fix.setTime(System.currentTimeMillis());
        // Only GPS gets a last fix; the network provider is on but has none.
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** GPS and network location switched on (whether the app may read them or not). */
    static ShadowLocationManager locationOn() {
        ShadowLocationManager manager = shadowOf((LocationManager) AppRun.context().getSystemService(android.content.Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return manager;
    }

    /** The home tab's people-delivery tile, as the signed-in client taps it. */
    static CreateTripActivity openFromHome() {
        MainActivity main = AppRun.start(MainActivity.class, new Intent(AppRun.context(), MainActivity.class));
        // The home tiles appear later than the activity starts, so the tile is looked up only once
        // it exists.
        AppRun.waitUntil("home tiles", () -> main.findViewById(R.id.layoutPeopleDelivery) != null);
        main.findViewById(R.id.layoutPeopleDelivery).performClick();
        CreateTripActivity trip = AppRun.startNext(main);
        // A hidden radar is taken as the map being ready.
        AppRun.waitUntil("trip map ready", () -> !AppRun.shown(trip, R.id.ivCreateTripRadar));
        return trip;
    }

    /** Taps the point field, chooses "on the map", searches [place] and confirms it. */
    static void pickOnMap(CreateTripActivity trip, Address place) {
        trip.findViewById(R.id.tvCreateTripPointValue).performClick();
        TripAddressesActivity addresses = AppRun.startNext(trip);
        addresses.findViewById(R.id.tvTripAddressesMap).performClick();
        GetLocationActivity map = AppRun.startNext(addresses);
        search(map, place);
        map.findViewById(R.id.btnGetLocationConfirm).performClick();
        // Results pass back child first: the map to the addresses screen, then that screen to the
        // trip screen.
        returnResult(map, addresses);
        returnResult(addresses, trip);
    }

    /** Types [place]'s name in the places search of the map screen and waits for the map to centre on it. */
    static void search(GetLocationActivity map, Address place) {
        // Works only while the autocomplete fragment's root view is an EditText; otherwise the
        // cast throws.
        EditText input = (EditText) map.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        input.setText(place.getFeatureName());
        // Acts as the keyboard's search key, which starts the lookup.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil("map on " + place.getFeatureName(), () ->
                place.getAddressLine(0).equals(((TextView) map.findViewById(R.id.etGetLocationValue)).getText().toString()));
    }

    /** The finished [child] hands its result to [parent], as the system does on return. */
    static void returnResult(Activity child, Activity parent) {
        // A result taken from an activity that has not finished would be incomplete.
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        // The child's own intent is how Robolectric finds the request code it was started with.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs what onActivityResult posted before the caller reads the screen.
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the newest dialog is a shown one of [type]. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T waitForSheet(Class<T> type) {
        // Both type and showing are checked, so a dismissed sheet of the same type does not count.
        AppRun.waitUntil(type.getSimpleName(), () -> type.isInstance(AppRun.latestDialog()) && AppRun.latestDialog().isShowing());
        return (T) AppRun.latestDialog();
    }

    /** The push for a trip change arrives while a trip screen is open. */
    static void tripChanged() {
        LocalBroadcastManager.getInstance(AppRun.context()).sendBroadcast(new Intent("trip_changed"));
        // Lets the receivers run before the caller checks the screen.
        ShadowLooper.idleMainLooper();
    }

    /** Books a trip for the signed-in client through the API (as an earlier visit of the trip screen would). */
    static int bookTrip(Address from, Address to, int carPackageId, String payment) {
        // Built by concatenation, so address lines must hold no quote or backslash; route points
        // use latitude/longitude keys while locations use lat/lng, and the route has just the two
        // ends.
        String json = "{\"start_location\":{\"lat\":" + from.getLatitude() + ",\"lng\":" + from.getLongitude()
                + ",\"location\":\"" + from.getAddressLine(0) + "\"},\"end_location\":{\"lat\":" + to.getLatitude()
                + ",\"lng\":" + to.getLongitude() + ",\"location\":\"" + to.getAddressLine(0) + "\"},\"car_package_id\":\""
                + carPackageId + "\",\"payment_type\":\"" + payment + "\",\"expected_route\":[{\"latitude\":" + from.getLatitude()
                + ",\"longitude\":" + from.getLongitude() + "},{\"latitude\":" + to.getLatitude() + ",\"longitude\":"
                + to.getLongitude() + "}]}";
        // The new order id is read from data.id; a response without it throws.
        return JsonParser.parseString(AppRun.post("client/orders", json)).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    /** The client rates a finished order through the API. */
    static void rate(int orderId) {
        // Rates 5 with an empty review.
        AppRun.post("client/rates?order_id=" + orderId + "&rate=5&review=", "{}");
    }
}
