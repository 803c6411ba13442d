/*
 * Tests following, cancelling and rating a trip, and the trip details screen, under Robolectric
 * with the PlacesGeocoder shadow. Each setUp resets the backend, signs in, places the device at
 * HOME and books a trip whose id it keeps. Tests move the trip on the backend (accept, arrive,
 * start, finish) and then call TripFlow.tripChanged so the app reloads. They check which sheet the
 * create-trip screen shows, what the rate sheet sends, how a refused cancel is handled, and how
 * the details screen follows the driver's location. Flows that end the trip finish when the screen
 * asks for MainActivity.
 */
package com.belvotia.client.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.StandInServers.backend;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.trip.CreateTripActivity;
import com.belvotia.client.ui.order.trip.TripDetailsActivity;
import com.belvotia.client.ui.order.trip.sheets.TripCancelSheet;
import com.belvotia.client.ui.order.trip.sheets.TripDriverSheet;
import com.belvotia.client.ui.order.trip.sheets.TripRateSheet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.StandInServers;

/** Follow a trip as the driver moves it on, cancel it, rate it; the trip details screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class FollowTripTest {
    /**
     * This driver id is passed to every backend driver action. Driver 502 in the last test is a
     * second driver whose position the map must ignore.
     */
    private static final int DRIVER = 501;
    private static final String DRIVER_NAME = "سالم الحربي";
    /**
     * setUp assigns a fresh id before each test.
     */
    private int tripId;

    @Before
    public void setUp() {
        StandInServers.start();
        backend().reset();
        AppRun.signIn();
        TripFlow.deviceAt(PlacesGeocoder.HOME);
        tripId = TripFlow.bookTrip(PlacesGeocoder.KINGDOM, PlacesGeocoder.PARK, 1, "cash");
    }

    private static boolean driverShown(TripDriverSheet sheet) {
        // The driver sheet is open while a driver is being sought; only its driver card's
        // visibility tells whether one was assigned.
        return sheet.findViewById(R.id.cvTripDriver).getVisibility() == View.VISIBLE;
    }

    /** Whether the map's camera is centred on lat, lng. */
    private static boolean on(GoogleMap map, double lat, double lng) {
        // The camera target is compared within 1e-6 degrees on each axis.
        return Math.abs(map.getCameraPosition().target.latitude - lat) < 1e-6
                && Math.abs(map.getCameraPosition().target.longitude - lng) < 1e-6;
    }

    private static void assertMainStarted(Activity from) {
        // This consumes the next started intent, so callers peek first when they need to wait for
        // it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void driverAcceptsArrivesFinishes_thenClientRates() {
        CreateTripActivity trip = TripFlow.openFromHome();
        TripDriverSheet seeking = TripFlow.waitForSheet(TripDriverSheet.class);
        // Before any driver accepts, the sheet shows no driver card.
        assertTrue(!driverShown(seeking));

        backend().driverAccept(tripId, DRIVER);
        TripFlow.tripChanged();
        // The wait requires the latest dialog to be a driver sheet with its card shown, which is a
        // different instance from the seeking sheet closed at 616.
        AppRun.waitUntil("driver shown", () -> AppRun.latestDialog() instanceof TripDriverSheet
                && driverShown((TripDriverSheet) AppRun.latestDialog()));
        // The dialog's decor view lets the text helpers find views inside the dialog window.
        View driver = AppRun.latestDialog().getWindow().getDecorView();
        assertEquals(DRIVER_NAME, AppRun.text(driver, R.id.tvTripDriverName));
        assertTrue(AppRun.text(driver, R.id.tvTripDriverCarPlate).endsWith("1234"));
        assertEquals("اقتصادي", AppRun.text(driver, R.id.tvTripDriverCarName));
        assertEquals(View.VISIBLE, driver.findViewById(R.id.btnTripDriverCancel).getVisibility());
        assertTrue(!seeking.isShowing());

        backend().driverArrive(tripId);
        // Arrive and finish happen before a single reload, so the app sees only the finished state
        // and goes straight to the rate sheet.
        backend().driverFinish(tripId);
        TripFlow.tripChanged();
        TripRateSheet rate = TripFlow.waitForSheet(TripRateSheet.class);
        JsonObject finished = AppRun.order(tripId);
        // The amount starts with the total price truncated to an int. For example, 27.5 gives "27
        // ".
        assertTrue(AppRun.text(rate.getWindow().getDecorView(), R.id.tvTripRateAmount)
                .startsWith((int) finished.get("total_price").getAsDouble() + " "));
        // the right half of the 4th star, as the bar shows it
        View stars = rate.findViewById(R.id.rbTripRateValue), fourth = ((ViewGroup) stars).getChildAt(3);
        // x = left + 0.75 × width lands in the fourth star's right half, and y is its vertical
        // middle. Down and up at the same point make a tap, which the backend must record as 4.
        float x = fourth.getLeft() + fourth.getWidth() * 0.75f, y = fourth.getHeight() / 2f;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ((EditText) rate.findViewById(R.id.etTripRateNote)).setText("  Quick and polite  ");
        rate.findViewById(R.id.btnTripRateFinish).performClick();

        // The test waits until the backend marks the trip as rated before reading the review.
        AppRun.waitUntil("rated", () -> AppRun.order(tripId).get("is_client_rate").getAsBoolean());
        JsonObject review = AppRun.order(tripId).getAsJsonObject("driver_rate_on_order");
        assertEquals(4.0, review.get("rate").getAsDouble(), 1e-9);
        assertEquals("Quick and polite", review.get("review").getAsString());
        // Peeking leaves the intent queued, so assertMainStarted can still consume it.
        AppRun.waitUntil("main screen", () -> shadowOf(trip).peekNextStartedActivity() != null);
        assertMainStarted(trip);
    }

    @Test
    public void cancelWithReason_fromDriverSheet() {
        CreateTripActivity trip = TripFlow.openFromHome();
        TripDriverSheet sheet = TripFlow.waitForSheet(TripDriverSheet.class);
        sheet.findViewById(R.id.btnTripDriverCancel).performClick();
        TripCancelSheet reasons = TripFlow.waitForSheet(TripCancelSheet.class);
        NumberPicker picker = reasons.findViewById(R.id.npTripCancelReasons);
        // The reasons picker's maximum is 3, and the test picks value 1.
        assertEquals(3, picker.getMaxValue());
        picker.setValue(1);
        reasons.findViewById(R.id.etTripCancelConfirm).performClick();

        AppRun.waitUntil("cancelled", () -> "client_cancel".equals(backend().orderStatus(tripId)));
        AppRun.waitUntil("main screen", () -> shadowOf(trip).peekNextStartedActivity() != null);
        // After the cancel, the app shows its cancel toast and asks for the main screen.
        assertEquals("تم إلغاء الطلب", AppRun.toast());
        assertMainStarted(trip);
    }

    @Test
    public void cancelRefusedOnceTheTripStarted_keepsTheScreen() {
        // The driver accepts before the screen opens, so the driver sheet shows him on first load.
        backend().driverAccept(tripId, DRIVER);
        CreateTripActivity trip = TripFlow.openFromHome();
        AppRun.waitUntil("driver shown", () -> AppRun.latestDialog() instanceof TripDriverSheet
                && driverShown((TripDriverSheet) AppRun.latestDialog()));
        // The driver sets off before the client's tap reaches the server.
        backend().driverArrive(tripId);
        // The trip is started on the backend without tripChanged, so the app still offers cancel
        // but the server refuses it.
        backend().driverStart(tripId);
        AppRun.latestDialog().findViewById(R.id.btnTripDriverCancel).performClick();
        TripFlow.waitForSheet(TripCancelSheet.class).findViewById(R.id.etTripCancelConfirm).performClick();

        AppRun.waitUntil("refusal shown", () -> "لا يمكن إلغاء الطلب الآن".equals(AppRun.toast()));
        // No main screen is requested, so the trip screen stays.
        assertNull(shadowOf(trip).peekNextStartedActivity());
    }

    @Test
    public void details_followDriverLocation_andDropCancelOnceFinished() {
        // Screens of earlier tests may still be on the channel: wait for this one's own subscription.
        int members = StandInServers.sockets().memberCount("private-belvotia-update-location.driver");
        // Opened while the trip waits for a driver; he accepts, and the push reloads the screen.
        TripDetailsActivity details = AppRun.start(TripDetailsActivity.class,
                new Intent(AppRun.context(), TripDetailsActivity.class).putExtra("trip_id", tripId));
        // The decor view is used as the root for the text helpers.
        View screen = details.getWindow().getDecorView();
        AppRun.waitUntil("trip shown", () -> AppRun.text(screen, R.id.tvTripDetailsNumber).endsWith("#" + tripId));
        // The driver accepts while the screen is open, and the reload must fill in his name.
        backend().driverAccept(tripId, DRIVER);
        TripFlow.tripChanged();
        AppRun.waitUntil("driver shown", () -> DRIVER_NAME.equals(AppRun.text(screen, R.id.tvTripDetailsDriverName)));
        // The end address must equal PARK's first address line from the geocoder shadow.
        assertEquals(PlacesGeocoder.PARK.getAddressLine(0), AppRun.text(screen, R.id.tvTripDetailsEnd));
        // The trip was booked with "cash"; the screen shows it as "CASH".
        assertEquals("CASH", AppRun.text(screen, R.id.tvTripDetailsPayment));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnTripDetailsCancel).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivTripDetailsDriverChat).getVisibility());

        // The driver's whispered position (on the shared drivers' channel) moves the map to him.
        AppRun.waitUntil("location channel joined",
                () -> StandInServers.sockets().memberCount("private-belvotia-update-location.driver") > members);
        // Driver 502 moves first, on the same channel. The map must still end on DRIVER's point,
        // so the other driver's position is ignored.
        backend().driverMoves(502, 24.80, 46.60);
        backend().driverMoves(DRIVER, 24.7200, 46.6700);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.mapTripDetails)).getMapAsync(m -> map[0] = m);
        AppRun.waitUntil("map on the driver", () -> map[0] != null && on(map[0], 24.72, 46.67));

        // A reload redraws the map; the driver's next position shows him again.
        backend().driverArrive(tripId);
        TripFlow.tripChanged();
        // The reload moves the camera off the driver's last point, and his next move must bring it
        // back.
        AppRun.waitUntil("map on the route", () -> !on(map[0], 24.72, 46.67));
        backend().driverMoves(DRIVER, 24.7300, 46.6800);
        AppRun.waitUntil("map on the driver again", () -> on(map[0], 24.73, 46.68));

        backend().driverFinish(tripId);
        TripFlow.tripChanged();
        // Once finished, cancel is GONE while chat turns INVISIBLE.
        AppRun.waitUntil("finished", () -> screen.findViewById(R.id.btnTripDetailsCancel).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ivTripDetailsDriverChat).getVisibility());
    }
}
