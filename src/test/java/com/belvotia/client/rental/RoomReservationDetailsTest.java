/*
 * Tests a room reservation's details screen, using a reservation posted straight to the API that
 * also asks for a car trip to the hotel. After opening the screen by id, the test changes the
 * reservation on the backend and sends the local "order_changed" broadcast so the screen reloads
 * and picks up the new status and driver. It then waits for the screen to join the drivers'
 * location channel, moves the driver, and checks that the map camera follows him. Last, it checks
 * the call button's dial intent and the cancel sheet, ending with the backend status and a request
 * for the main screen.
 */
package com.belvotia.client.rental;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.app.Constant;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** A room reservation's details screen: refresh on "order_changed", its car trip's driver, call the hotel, cancel. */
@RunWith(RobolectricTestRunner.class)
public class RoomReservationDetailsTest {

    /**
     * Entry is three days ahead, so the entry and trip dates are in the future. Exit is four days
     * after entry.
     */
    private final LocalDate entry = LocalDate.now().plusDays(3);

    @Before
    public void setUp() {
        Rental.freshSession();
    }

    @Test
    public void followsCallsAndCancelsTheReservation() {
        // The trip fields ask for a car on the entry day at 10:00 from the given start location.
        // driverAcceptRentalTrip later assigns that trip to driver 501.
        AppRun.post("client/room_reservations", "{\"room_id\":\"1\",\"payment_type\":\"cash\",\"note\":\"\",\"entry_date\":\""
                + entry + "\",\"exist_date\":\"" + entry.plusDays(4) + "\",\"is_hotel_trip\":1,\"hotel_trip_date\":\"" + entry
                + "\",\"hotel_trip_time\":\"10:00\",\"start_location\":{\"lat\":24.69,\"lng\":46.685,\"location\":\"Olaya\"}}");
        int id = StandInServers.backend().lastRoomReservationId();
        // Screens of earlier tests may still be on the channel: wait for this one's own subscription.
        int members = StandInServers.sockets().memberCount("private-belvotia-update-location.driver");
        RoomsDetailsRentActivity details = AppRun.start(RoomsDetailsRentActivity.class,
                new Intent(AppRun.context(), RoomsDetailsRentActivity.class).putExtra(Constant.BundleData.INSTANCE.getORDER_ID(), id));
        AppRun.waitUntil("the reservation's details", () -> AppRun.text(details, R.id.tvOrderNom).endsWith("#" + id));
        assertEquals(entry.toString(), AppRun.text(details, R.id.tvEntryDate));
        assertEquals(entry.plusDays(4).toString(), AppRun.text(details, R.id.tvExitDate));
        // The pending status text is kept so the wait below detects any change, without depending
        // on the exact wording of the new status.
        String pendingText = AppRun.text(details, R.id.tvOrderStatues);

        StandInServers.backend().hotelAccept(id);
        StandInServers.backend().driverAcceptRentalTrip(id, 501);
        // Backend changes alone do not refresh the screen; this broadcast makes it reload.
        LocalBroadcastManager.getInstance(details).sendBroadcast(new Intent("order_changed"));
        AppRun.waitUntil("the new status", () -> !AppRun.text(details, R.id.tvOrderStatues).equals(pendingText));
        // The car trip's driver, assigned after the screen opened, moves the map to him.
        AppRun.waitUntil("location channel joined",
                () -> StandInServers.sockets().memberCount("private-belvotia-update-location.driver") > members);
        // Driver 501 is the one just assigned. The camera check below allows 1e-6 degrees of
        // difference.
        StandInServers.backend().driverMoves(501, 24.7000, 46.6800);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.clientMapCycle)).getMapAsync(m -> map[0] = m);
        AppRun.waitUntil("map on the driver", () -> map[0] != null
                && Math.abs(map[0].getCameraPosition().target.latitude - 24.70) < 1e-6
                && Math.abs(map[0].getCameraPosition().target.longitude - 46.68) < 1e-6);

        // With CALL_PHONE granted, the call button is expected to dial directly with ACTION_CALL
        // rather than ask for permission.
        shadowOf((Application) AppRun.context()).grantPermissions(Manifest.permission.CALL_PHONE);
        Rental.tap(details, R.id.btnConnectShopRoomRentalDetaills);
        // The call intent is read from the application's queue of started activities.
        Intent call = shadowOf((Application) AppRun.context()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:112223344", call.getDataString());

        Rental.tap(details, R.id.btnCancelOrderRoomsRentalDetails);
        AppRun.waitUntil("the cancel sheet", () -> AppRun.latestDialog() != null && AppRun.latestDialog().findViewById(R.id.btnCancelTrip) != null);
        AppRun.latestDialog().findViewById(R.id.btnCancelTrip).performClick();
        // The cancel shows up as client_cancel on the backend. After that the app asks for the
        // main screen.
        AppRun.waitUntil("the cancel", () -> "client_cancel".equals(StandInServers.backend().roomReservationStatus(id)));
        AppRun.waitUntil("the main screen", () -> Rental.opened(MainActivity.class));
    }
}
