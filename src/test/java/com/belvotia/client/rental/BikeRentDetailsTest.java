package com.belvotia.client.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.app.Constant;
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity;
import com.belvotia.client.ui.profile.ContactUsActivity;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** A bike rental's details screen, through its status buttons. */
@RunWith(RobolectricTestRunner.class)
public class BikeRentDetailsTest {
    /**
     * The zone is captured when the test instance is built, before setUp changes it, so
     * restoreZone puts back the real default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * With a UTC hour h, the offset is 14 − h. For example, h = 9 gives +05:00, and the local time
     * is 14:xx. Since h runs from 0 to 23, offsets span +14 to −9, inside ZoneOffset's ±18 hour
     * limit.
     */
    @Before
    public void setUp() {
        // The local time is 14:xx at any hour here, so the 12-hour clock reads two hours past midnight.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(14 - LocalDateTime.now(ZoneOffset.UTC).getHour())));
        // The session is reset after the zone change, so the app signs in under the pinned zone.
        Rental.freshSession();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Reserves bike 1 at station 1 from `start` for two hours, as the summary screen does. */
    private static int reserve(LocalDateTime start) {
        // Dates and times are formatted separately, so a start of 15:10 gives an end of 17:10 on
        // the same date. Because local time is always 14:xx, a start at +30 minutes or +3 hours
        // and its end both stay on today's date.
        LocalDateTime end = start.plusHours(2);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-MM-dd"), time = DateTimeFormatter.ofPattern("HH:mm");
        AppRun.post("client/bike_reservations", "{\"bike_id\":\"1\",\"start_station_id\":\"1\",\"end_station_id\":\"2\","
                + "\"payment_type\":\"cash\",\"note\":\"\",\"start_date\":\"" + start.format(day) + "\",\"start_time\":\""
                + start.format(time) + "\",\"end_date\":\"" + end.format(day) + "\",\"end_time\":\"" + end.format(time) + "\",\"is_bike_trip\":0}");
        // This reads back the id the backend gave the reservation just posted.
        return StandInServers.backend().lastBikeReservationId();
    }

    private static BikesRentDetailsActivity open(int id) {
        BikesRentDetailsActivity details = AppRun.start(BikesRentDetailsActivity.class,
                new Intent(AppRun.context(), BikesRentDetailsActivity.class).putExtra(Constant.BundleData.INSTANCE.getORDER_ID(), id));
        // The title ends with "#id" only after the screen has loaded this reservation, so later
        // checks don't read the initial layout.
        AppRun.waitUntil("the reservation's details", () -> AppRun.text(details, R.id.tvOrderNomBike).endsWith("#" + id));
        return details;
    }

    private static void waitForButton(BikesRentDetailsActivity details, int label) {
        // Both conditions are needed: the button can exist with the expected label while hidden.
        AppRun.waitUntil("the button to read " + details.getString(label), () -> AppRun.shown(details, R.id.btnStartOrFinishBikeOrder)
                && AppRun.text(details, R.id.btnStartOrFinishBikeOrder).equals(details.getString(label)));
    }

    @Test
    public void startsFinishesAndRatesTheRental() {
        // A start 30 minutes away is close enough for the screen to offer the start button, once
        // the shop has accepted the rental.
        int id = reserve(LocalDateTime.now().plusMinutes(30));
        StandInServers.backend().bikeShopAccept(id);
        BikesRentDetailsActivity details = open(id);

        waitForButton(details, R.string.start);
        Rental.tap(details, R.id.btnStartOrFinishBikeOrder);
        waitForButton(details, R.string.finish);
        // After starting, the backend status is client_start and the cancel button is hidden.
        assertEquals("client_start", StandInServers.backend().bikeReservationStatus(id));
        assertFalse(AppRun.shown(details, R.id.btnCancelOrderBikesRentalDetaills));

        Rental.tap(details, R.id.btnStartOrFinishBikeOrder);
        waitForButton(details, R.string.rate_bike);
        assertEquals("client_finish", StandInServers.backend().bikeReservationStatus(id));

        Rental.tap(details, R.id.btnStartOrFinishBikeOrder);
        // Rental.tap waits for the tap to settle, so the rating sheet is the latest dialog.
        Dialog sheet = AppRun.latestDialog();
        ((android.widget.RatingBar) sheet.findViewById(R.id.rateUser)).setRating(4);
        sheet.findViewById(R.id.btnConfirm).performClick();
        // The thanks toast confirms the rating was sent. The rate button then disappears.
        AppRun.waitUntil("the thanks", () -> details.getString(R.string.thanks_for_review_bike).equals(AppRun.toast()));
        assertFalse(sheet.isShowing());
        AppRun.waitUntil("the rate button to go", () -> !AppRun.shown(details, R.id.btnStartOrFinishBikeOrder));
    }

    @Test
    public void startWaitsForTheHourAndPendingCanBeCancelled() {
        int later = reserve(LocalDateTime.now().plusHours(3));
        StandInServers.backend().bikeShopAccept(later);
        BikesRentDetailsActivity accepted = open(later);
        // The rental is accepted but starts in three hours, so no start button is offered yet.
        assertFalse(AppRun.shown(accepted, R.id.btnStartOrFinishBikeOrder));

        // This second reservation is never accepted, so it stays pending.
        int pending = reserve(LocalDateTime.now().plusHours(3));
        BikesRentDetailsActivity details = open(pending);
        assertFalse(AppRun.shown(details, R.id.btnStartOrFinishBikeOrder));
        Rental.tap(details, R.id.btnConnectShoppBikesRentalDetaills);
        // opened only checks that the app asked for the contact screen; it does not start it.
        assertTrue(Rental.opened(ContactUsActivity.class));

        Rental.tap(details, R.id.btnCancelOrderBikesRentalDetaills);
        AppRun.waitUntil("the cancel sheet", () -> AppRun.latestDialog() != null && AppRun.latestDialog().findViewById(R.id.btnCancelTrip) != null);
        AppRun.latestDialog().findViewById(R.id.btnCancelTrip).performClick();
        // The backend records client_cancel, after which the app asks for the main screen.
        AppRun.waitUntil("the cancel", () -> "client_cancel".equals(StandInServers.backend().bikeReservationStatus(pending)));
        AppRun.waitUntil("the main screen", () -> Rental.opened(com.belvotia.client.ui.main.MainActivity.class));
    }
}
