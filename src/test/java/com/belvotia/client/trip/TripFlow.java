package com.belvotia.client.trip;

import static org.junit.Assert.assertNotNull;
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.trip.CreateTripActivity;
import com.belvotia.client.ui.order.trip.GetLocationActivity;
import com.belvotia.client.ui.order.trip.TripAddressesActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the trip tests do as a person would: open the screens, pick places, read sheets and toasts. */
final class TripFlow {
    private TripFlow() {}

    /** Location allowed and switched on, with the device last seen at [place]. */
    static void deviceAt(Address place) {
        Application app = (Application) AppRun.context();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager manager = locationOn();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(place.getLatitude());
        fix.setLongitude(place.getLongitude());
        fix.setTime(System.currentTimeMillis());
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
        AppRun.waitUntil("home tiles", () -> main.findViewById(R.id.layoutPeopleDelivery) != null);
        main.findViewById(R.id.layoutPeopleDelivery).performClick();
        CreateTripActivity trip = AppRun.startNext(main);
        AppRun.waitUntil("trip map ready", () -> !shown(trip, R.id.ivCreateTripRadar));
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
        returnResult(map, addresses);
        returnResult(addresses, trip);
    }

    /** Types [place]'s name in the places search of the map screen and waits for the map to centre on it. */
    static void search(GetLocationActivity map, Address place) {
        EditText input = (EditText) map.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        input.setText(place.getFeatureName());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil("map on " + place.getFeatureName(), () ->
                place.getAddressLine(0).equals(((TextView) map.findViewById(R.id.etGetLocationValue)).getText().toString()));
    }

    /** The finished [child] hands its result to [parent], as the system does on return. */
    static void returnResult(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    static boolean shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the newest dialog is a shown one of [type]. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T waitForSheet(Class<T> type) {
        AppRun.waitUntil(type.getSimpleName(), () -> type.isInstance(latestDialog()) && latestDialog().isShowing());
        return (T) latestDialog();
    }

    /** Taps row [index] of a list inside a sheet, after laying the list out. */
    static void tapRow(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(index);
        assertNotNull("row " + index, row);
        row.itemView.performClick();
    }

    /** The text of the newest toast (the app's toasts carry their own view). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        for (int id : new int[]{R.id.tvToastMessage, R.id.tvToastMessage2, R.id.tvToastMessage3}) {
            TextView text = toast.getView().findViewById(id);
            if (text != null) return text.getText().toString();
        }
        return null;
    }

    /** The push for a trip change arrives while a trip screen is open. */
    static void tripChanged() {
        LocalBroadcastManager.getInstance(AppRun.context()).sendBroadcast(new Intent("trip_changed"));
        ShadowLooper.idleMainLooper();
    }

    /** Books a trip for the signed-in client through the API (as an earlier visit of the trip screen would). */
    static int bookTrip(Address from, Address to, int carPackageId, String payment) {
        String json = "{\"start_location\":{\"lat\":" + from.getLatitude() + ",\"lng\":" + from.getLongitude()
                + ",\"location\":\"" + from.getAddressLine(0) + "\"},\"end_location\":{\"lat\":" + to.getLatitude()
                + ",\"lng\":" + to.getLongitude() + ",\"location\":\"" + to.getAddressLine(0) + "\"},\"car_package_id\":\""
                + carPackageId + "\",\"payment_type\":\"" + payment + "\",\"expected_route\":[{\"latitude\":" + from.getLatitude()
                + ",\"longitude\":" + from.getLongitude() + "},{\"latitude\":" + to.getLatitude() + ",\"longitude\":"
                + to.getLongitude() + "}]}";
        return JsonParser.parseString(api("client/orders", json)).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    /** The client rates a finished order through the API. */
    static void rate(int orderId) {
        api("client/rates?order_id=" + orderId + "&rate=5&review=", "{}");
    }

    private static String api(String path, String json) {
        Request request = new Request.Builder()
                .url(AppRun.context().getString(R.string.api_base_url) + path)
                .header("authorization", AppRun.prefs().getAuthToken())
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(path + " answered " + response.code() + " " + body);
            return body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject order(int id) {
        return JsonParser.parseString(stubs.server.StandInServers.backend().orderJson(id)).getAsJsonObject();
    }
}
