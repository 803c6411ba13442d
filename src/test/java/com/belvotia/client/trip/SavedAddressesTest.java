/*
 * Covers the saved-addresses list reached from a trip point: adding a place through the map search
 * and picking it back as the destination, then a nameless place and a map left by back, neither of
 * which may add a row. Since results between activities are not delivered here,
 * TripFlow.returnResult hands each finished screen's result to the one that opened it, in the
 * order the system would.
 */
package com.belvotia.client.trip;

import static org.junit.Assert.assertEquals;
import static stubs.server.StandInServers.backend;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.order.trip.CreateTripActivity;
import com.belvotia.client.ui.order.trip.GetLocationActivity;
import com.belvotia.client.ui.order.trip.SavedAddressesActivity;
import com.belvotia.client.ui.order.trip.TripAddressesActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.StandInServers;

/** Saved addresses, added through the map and picked as a trip point. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class SavedAddressesTest {

    @Before
    public void setUp() {
        // Servers first, then a reset so the list starts empty, then sign-in for the list request.
        StandInServers.start();
        backend().reset();
        AppRun.signIn();
    }

    /**
     * A missing adapter means the list has not loaded yet and counts as no rows.
     */
    private static int rows(SavedAddressesActivity saved) {
        RecyclerView list = saved.findViewById(R.id.rvSavedAddresses);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void addPlace_thenPickItAsTheDestination() {
        TripFlow.deviceAt(PlacesGeocoder.HOME);
        CreateTripActivity trip = TripFlow.openFromHome();
        trip.findViewById(R.id.tvCreateTripPointValue).performClick();
        TripAddressesActivity addresses = AppRun.startNext(trip);
        addresses.findViewById(R.id.tvTripAddressesSaved).performClick();
        SavedAddressesActivity saved = AppRun.startNext(addresses);
        AppRun.waitUntil("list loaded", () -> ((RecyclerView) saved.findViewById(R.id.rvSavedAddresses)).getAdapter() != null);
        // The freshly reset backend holds no saved addresses.
        assertEquals(0, rows(saved));

        saved.findViewById(R.id.btnSavedAddressesAdd).performClick();
        GetLocationActivity map = AppRun.startNext(saved);
        TripFlow.search(map, PlacesGeocoder.KINGDOM);
        map.findViewById(R.id.btnGetLocationConfirm).performClick();
        // The saved list gets the map's confirmed place and saves it before it appears as a row.
        TripFlow.returnResult(map, saved);
        AppRun.waitUntil("place listed", () -> rows(saved) == 1);

        RecyclerView list = saved.findViewById(R.id.rvSavedAddresses);
        AppRun.tapRow(list, 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the place's feature name, while the trip field below gets its full address
        // line.
        assertEquals("Kingdom Centre", ((TextView) row.findViewById(R.id.tvPlacesItemName)).getText().toString());
        // The picked address travels back up through two screens to the trip field.
        TripFlow.returnResult(saved, addresses);
        TripFlow.returnResult(addresses, trip);
        assertEquals(PlacesGeocoder.KINGDOM.getAddressLine(0),
                ((TextView) trip.findViewById(R.id.tvCreateTripPointValue)).getText().toString());
    }

    @Test
    public void placeWithoutAddressIsRefused_andLeavingTheMapSavesNothing() {
        // Opened on its own rather than from a trip, with 2222 under the "code" extra.
        SavedAddressesActivity saved = AppRun.start(SavedAddressesActivity.class,
                new Intent(AppRun.context(), SavedAddressesActivity.class).putExtra("code", 2222));
        AppRun.waitUntil("list loaded", () -> ((RecyclerView) saved.findViewById(R.id.rvSavedAddresses)).getAdapter() != null);

        // Nothing is known at the map's start, so the place has no name.
        saved.findViewById(R.id.btnSavedAddressesAdd).performClick();
        GetLocationActivity map = AppRun.startNext(saved);
        // Confirmed without any search, so the place has no address.
        map.findViewById(R.id.btnGetLocationConfirm).performClick();
        TripFlow.returnResult(map, saved);
        AppRun.waitUntil("refusal shown", () -> "العنوان مطلوب".equals(AppRun.toast()));
        // After the refusal the add button is still there for another try.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.btnSavedAddressesAdd).getVisibility());

        saved.findViewById(R.id.btnSavedAddressesAdd).performClick();
        GetLocationActivity again = AppRun.startNext(saved);
        // Back finishes the map without confirming a place; its result is still handed over to
        // check that nothing is saved.
        again.onBackPressed();
        TripFlow.returnResult(again, saved);
        // Leaves time for any save request to finish before counting rows.
        AppRun.runFor(500);
        assertEquals(0, rows(saved));
    }
}
