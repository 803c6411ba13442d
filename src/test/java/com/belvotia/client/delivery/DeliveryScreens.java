package com.belvotia.client.delivery;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** What the delivery tests do on the screens: device location, list rows, toasts. */
final class DeliveryScreens {
    private DeliveryScreens() {}

    /** The client has granted location; the device's location setting starts off. */
    static void grantLocationWithSettingOff() {
        shadowOf((Application) AppRun.context()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setLocation(false);
    }

    /** Turns the device's location (GPS and network) on or off. */
    static void setLocation(boolean on) {
        ShadowLocationManager manager = shadowOf((LocationManager) AppRun.context().getSystemService(Context.LOCATION_SERVICE));
        manager.setLocationEnabled(on);
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** The device gets a GPS fix at (lat, lng). */
    static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) AppRun.context().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The row at position of a shown list, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        AppRun.waitUntil("row " + position + " to be laid out", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The text of the newest toast (the app's toasts are custom views). */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast was shown", toast);
        return String.join(" ", texts(toast.getView()));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
