/*
 * Walks the room reservation flow under Robolectric from the main screen's room tile to the
 * reservation's details. Each next screen is started by Rental.open once the app asks for it. The
 * first test goes through hotels, rooms, the room profile, date picking and the summary, then
 * checks the price and the details against the backend. The second feeds the date screen missing,
 * same-day and reversed dates, and expects a toast each time with no summary asked for. The third
 * starts the summary directly, asks for a car, and follows the pickup location and trip time sheet
 * to a reservation that shows its trip.
 */
package com.belvotia.client.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.models.orders.RoomLocation;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity;
import com.belvotia.client.ui.order.roomReservation.activities.HotelsActivity;
import com.belvotia.client.ui.order.roomReservation.activities.RoomProfileActivity;
import com.belvotia.client.ui.order.roomReservation.activities.RoomReservationSummaryActivity;
import com.belvotia.client.ui.order.roomReservation.activities.RoomsActivity;
import com.belvotia.client.ui.order.roomReservation.activities.SelectDateActivity;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** Reserving a hotel room from the home tile to the reservation's details. */
@RunWith(RobolectricTestRunner.class)
public class RoomReserveTest {

    /**
     * Dates are relative to today, so every picked date is in the future.
     */
    private final LocalDate tomorrow = LocalDate.now().plusDays(1);

    @Before
    public void setUp() {
        Rental.freshSession();
    }

    @Test
    public void reservesARoomFromTheHomeTile() {
        MainActivity main = AppRun.start(MainActivity.class, null);
        // The tile is looked up by id and may not exist right after start, so the test waits for
        // it.
        AppRun.waitUntil("the home tiles", () -> main.findViewById(R.id.layoutRoomReservation) != null);
        Rental.tap(main, R.id.layoutRoomReservation);
        HotelsActivity hotels = Rental.open(HotelsActivity.class);
        // The first hotel and then its first room are picked. The profile below confirms a price
        // of 250.
        AppRun.tapRow(hotels.findViewById(R.id.rvHotels), 0);
        RoomsActivity rooms = Rental.open(RoomsActivity.class);
        AppRun.tapRow(rooms.findViewById(R.id.rvHotels), 0);
        RoomProfileActivity profile = Rental.open(RoomProfileActivity.class);
        // Waiting for the price ensures the profile has loaded before rent is tapped.
        AppRun.waitUntil("the room's details", () -> AppRun.text(profile, R.id.tvRoomCostProfile).startsWith("250 "));
        Rental.tap(profile, R.id.btnRoomRent);

        SelectDateActivity dates = Rental.open(SelectDateActivity.class);
        Rental.pickDate(dates, R.id.layoutEntryDate, tomorrow);
        // Entry tomorrow and exit two days later make a 2-day period: 2 × 250 = 500, as the
        // summary must show.
        Rental.pickDate(dates, R.id.layoutExitDate, tomorrow.plusDays(2));
        Rental.tap(dates, R.id.btnConfirmDate);

        // The period is priced for the room picked (250 a day), not another one.
        RoomReservationSummaryActivity summary = Rental.open(RoomReservationSummaryActivity.class);
        assertEquals("500 " + summary.getString(R.string.sar), AppRun.text(summary, R.id.tvTotalCost));
        assertEquals("2 " + summary.getString(R.string.day), AppRun.text(summary, R.id.tvPeriodDays));
        ((TextView) summary.findViewById(R.id.etNotesConfirmRoomRent)).setText("late arrival");
        // The note typed above is expected back on the details screen.
        Rental.tap(summary, R.id.btnConfirmReserveOrder);
        // The wait requires a showing dialog that holds the finish button, so an older dialog
        // doesn't satisfy it.
        AppRun.waitUntil("the finished sheet", () -> AppRun.latestDialog() != null && AppRun.latestDialog().isShowing()
                && AppRun.latestDialog().findViewById(R.id.btnFinishRoomRentOrder) != null);
        AppRun.latestDialog().findViewById(R.id.btnFinishRoomRentOrder).performClick();

        // Finishing the sheet makes the app ask for the details screen of the new reservation.
        RoomsDetailsRentActivity details = Rental.open(RoomsDetailsRentActivity.class);
        int id = StandInServers.backend().lastRoomReservationId();
        AppRun.waitUntil("the reservation's details", () -> AppRun.text(details, R.id.tvOrderNom).endsWith("#" + id));
        // The reservation is pending, and the trip layout is hidden because no car was asked for.
        assertEquals("pending", StandInServers.backend().roomReservationStatus(id));
        assertEquals(tomorrow.toString(), AppRun.text(details, R.id.tvEntryDate));
        assertEquals(tomorrow.plusDays(2).toString(), AppRun.text(details, R.id.tvExitDate));
        assertEquals("late arrival", AppRun.text(details, R.id.tvRoomRentOrderDetails));
        assertFalse(AppRun.shown(details, R.id.tripLayoutRoomRentOrder));
    }

    @Test
    public void dateScreenRefusesMissingAndMisorderedDates() {
        // The date screen is started directly with the extras it reads, which skips the hotel and
        // room screens.
        SelectDateActivity dates = AppRun.start(SelectDateActivity.class, new android.content.Intent(AppRun.context(), SelectDateActivity.class)
                .putExtra("Room_Name", "room").putExtra("Room_ID", 1).putExtra("Room_Location", new RoomLocation(24.711, 46.674, "")));
        // With no dates picked, confirming asks for the entry date.
        Rental.tap(dates, R.id.btnConfirmDate);
        assertEquals(dates.getString(R.string.please_select_entry_date), AppRun.toast());
        // With an entry date but no exit date, confirming asks for the exit date.
        Rental.pickDate(dates, R.id.layoutEntryDate, tomorrow.plusDays(1));
        Rental.tap(dates, R.id.btnConfirmDate);
        assertEquals(dates.getString(R.string.please_select_exit_date), AppRun.toast());

        // An exit on the same day as the entry is refused.
        Rental.pickDate(dates, R.id.layoutExitDate, tomorrow.plusDays(1));
        Rental.tap(dates, R.id.btnConfirmDate);
        assertEquals(dates.getString(R.string.date_must_correct), AppRun.toast());

        // The exit now falls a day before the entry. Resetting toasts ensures the assertion reads
        // this tap's toast and not the identical one before it.
        Rental.pickDate(dates, R.id.layoutExitDate, tomorrow);
        org.robolectric.shadows.ShadowToast.reset();
        Rental.tap(dates, R.id.btnConfirmDate);
        assertEquals(dates.getString(R.string.date_must_correct), AppRun.toast());
        // The pause gives a wrongly accepted date pair time to open the summary, which must not
        // happen.
        AppRun.runFor(500);
        assertFalse(Rental.opened(RoomReservationSummaryActivity.class));
    }

    @Test
    public void continuesToRequestACarToTheHotel() {
        // The request is built directly for a one-night stay from tomorrow, so the summary needs
        // no earlier screens.
        com.belvotia.client.models.orders.requests.RoomRentRequest request = new com.belvotia.client.models.orders.requests.RoomRentRequest(
                "1", "cash", "", tomorrow.toString(), tomorrow.plusDays(1).toString(), 0, "", "", null, "", "", "", "", new java.util.ArrayList<>(),
                "1", "250", "hotel", 24.711, 46.674);
        RoomReservationSummaryActivity summary = AppRun.start(RoomReservationSummaryActivity.class,
                new android.content.Intent(AppRun.context(), RoomReservationSummaryActivity.class).putExtra("room_rent_request", request));
        ((android.widget.CheckBox) summary.findViewById(R.id.cbContinueToRequestCar)).setChecked(true);
        Rental.tap(summary, R.id.btnConfirmReserveOrder);
        // Rental.tap waits for the tap to settle, so the finished sheet is the latest dialog.
        AppRun.latestDialog().findViewById(R.id.btnFinishRoomRentOrder).performClick();
        com.belvotia.client.ui.order.roomReservation.activities.SelectLocationActivityForRoomRent pickup =
                Rental.open(com.belvotia.client.ui.order.roomReservation.activities.SelectLocationActivityForRoomRent.class);

        Rental.tap(pickup, R.id.btnConfirmLocationForRoomRent);
        android.app.Dialog sheet = AppRun.latestDialog();
        // The trip time is picked on the sheet's own time field as 14:00.
        Rental.pickTime(sheet.findViewById(R.id.layoutSelectTime), 14, 0);
        sheet.findViewById(R.id.btnConfirmTripRoomRent).performClick();

        // The reservation is created only after the trip is confirmed, so the test waits for an id
        // to appear.
        AppRun.waitUntil("the reservation", () -> StandInServers.backend().lastRoomReservationId() > 0);
        int id = StandInServers.backend().lastRoomReservationId();
        // The dialog must differ from the trip sheet, so the wait ends on the new finished sheet.
        AppRun.waitUntil("the finished sheet", () -> AppRun.latestDialog() != sheet && AppRun.latestDialog().isShowing());
        RoomsDetailsRentActivity details = AppRun.start(RoomsDetailsRentActivity.class, new android.content.Intent(AppRun.context(),
                RoomsDetailsRentActivity.class).putExtra(com.belvotia.client.app.Constant.BundleData.INSTANCE.getORDER_ID(), id));
        // Unlike the first test, the trip layout must show, because a car was asked for.
        AppRun.waitUntil("the reservation's trip", () -> AppRun.text(details, R.id.tvOrderNom).endsWith("#" + id)
                && AppRun.shown(details, R.id.tripLayoutRoomRentOrder));
    }
}
