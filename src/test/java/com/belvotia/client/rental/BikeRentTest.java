/*
 * Follows the bike-rental screens from the home tile through the bike profile, reviews, date and
 * station choice and summary to the reservation's details. Rental's helpers tap views, open the
 * next screen and pick dates and times, and setUp calls Rental.freshSession before each test. The
 * main test also checks that the booking held by ClientOrderViewModel can be written into a Parcel
 * as a Serializable. Another test walks SelectDateScooter's checks in order, and the last starts
 * the summary from a built BikeRentData and goes on to request a car to the station. pickStation
 * serves every station choice on the date screen.
 */
package com.belvotia.client.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Parcel;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.models.orders.responses.BikeReserveResponse;
import com.belvotia.client.network.remote.NetworkResponse;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.ClientOrderViewModel;
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity;
import com.belvotia.client.ui.order.scootersReservation.ScooterOrderActivity;
import com.belvotia.client.ui.order.scootersReservation.ScooterProfileActivity;
import com.belvotia.client.ui.order.scootersReservation.ScooterRentOrderSummary;
import com.belvotia.client.ui.order.scootersReservation.SelectDateScooter;
import com.belvotia.client.ui.order.scootersReservation.ShowAllReviewsActivity;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** Renting a bike from the home tile to the reservation's details. */
@RunWith(RobolectricTestRunner.class)
public class BikeRentTest {

    /**
     * Dates are relative to the day the tests run, so they always lie in the future. JUnit makes a
     * new instance per test, so each test computes its own value.
     */
    private final LocalDate tomorrow = LocalDate.now().plusDays(1);

    @Before
    public void setUp() {
        Rental.freshSession();
    }

    @Test
    public void rentsABikeFromTheHomeTile() {
        MainActivity main = AppRun.start(MainActivity.class, null);
        // The tile is polled for until it exists, since the home tiles appear after start.
        AppRun.waitUntil("the home tiles", () -> main.findViewById(R.id.layoutBicycleBooking) != null);
        Rental.tap(main, R.id.layoutBicycleBooking);
        ScooterOrderActivity bikes = Rental.open(ScooterOrderActivity.class);

        AppRun.tapRow(bikes.findViewById(R.id.rvScooters), 0);
        ScooterProfileActivity profile = Rental.open(ScooterProfileActivity.class);
        AppRun.waitUntil("the bike's details", () -> AppRun.shown(profile, R.id.tvShowAllBikesReviews));
        // The cost per hour starts with 15, the rate the 52.5 total below is built from.
        assertTrue(AppRun.text(profile, R.id.tvScooterCostPerHour).startsWith("15 "));
        Rental.tap(profile, R.id.tvShowAllBikesReviews);
        ShowAllReviewsActivity reviews = Rental.open(ShowAllReviewsActivity.class);
        RecyclerView reviewList = reviews.findViewById(R.id.rvAllReviews);
        // The reviews adapter can still be null right after the screen opens, so it is checked
        // before the count.
        AppRun.waitUntil("the bike's two reviews", () -> reviewList.getAdapter() != null && reviewList.getAdapter().getItemCount() == 2);

        // The rent button is tapped on the profile instance, which stays alive under the reviews
        // screen.
        Rental.tap(profile, R.id.btnScooterRent);
        SelectDateScooter dates = Rental.open(SelectDateScooter.class);
        AppRun.waitUntil("the stations", () -> !AppRun.shown(dates, R.id.loadingContainerDateScotter));
        // From 10:00 to 13:30 on the same day is 3.5 hours, which at 15 per hour gives the 52.5
        // total the summary shows.
        Rental.pickDate(dates, R.id.layoutStartDate, tomorrow);
        Rental.pickTime(dates.findViewById(R.id.layoutStartTime), 10, 0);
        Rental.pickDate(dates, R.id.layoutEndDate, tomorrow);
        Rental.pickTime(dates.findViewById(R.id.layoutEndTime), 13, 30);
        // Different stations are chosen for receiving (row 0) and returning (row 1).
        pickStation(dates, R.id.layoutRecivingStation, 0);
        pickStation(dates, R.id.layoutDeleiveryStation, 1);
        // The start date shows in ISO form, the same text as LocalDate.toString.
        assertEquals(tomorrow.toString(), AppRun.text(dates, R.id.tvStartDate));
        assertEquals("13:30", AppRun.text(dates, R.id.tvEndTime));
        Rental.tap(dates, R.id.btnConfirmScooterDate);

        ScooterRentOrderSummary summary = Rental.open(ScooterRentOrderSummary.class);
        assertEquals("52.5 " + summary.getString(R.string.sar), AppRun.text(summary, R.id.tvTotalCost));
        ((TextView) summary.findViewById(R.id.etNotesConfirmScooterRent)).setText("helmet please");
        Rental.tap(summary, R.id.btnConfirmScooterReserveOrder);
        // A reservation id above 0 shows the backend has stored the booking.
        AppRun.waitUntil("the reservation", () -> StandInServers.backend().lastBikeReservationId() > 0);
        AppRun.waitUntil("the finished sheet", () -> AppRun.latestDialog() != null && AppRun.latestDialog().isShowing()
                && AppRun.latestDialog().findViewById(R.id.btnFinishScooterOrder) != null);
        // the booking the app got, bike and reviews included, can be handed on whole as a Serializable
        Object reserved = new ViewModelProvider(summary).get(ClientOrderViewModel.class).getFinishBikeRent().getValue();
        // The LiveData value is a NetworkResponse.Success whose body is a BikeReserveResponse. Its
        // bike must carry rates, so the serialized object graph includes them.
        BikeReserveResponse.BikeReserveData booking = ((BikeReserveResponse) ((NetworkResponse.Success<?>) reserved).getBody()).getData();
        assertFalse(booking.getBike().getRates().isEmpty());
        Parcel parcel = Parcel.obtain();
        // writeSerializable throws if anything reachable from the booking cannot be serialized.
        // The parcel is only recycled, never read back.
        parcel.writeSerializable(booking);
        parcel.recycle();
        AppRun.latestDialog().findViewById(R.id.btnFinishScooterOrder).performClick();

        BikesRentDetailsActivity details = Rental.open(BikesRentDetailsActivity.class);
        int id = StandInServers.backend().lastBikeReservationId();
        // The details title ends with "#" and the reservation id. The trip layout stays hidden
        // because no car was requested.
        AppRun.waitUntil("the reservation's details", () -> AppRun.text(details, R.id.tvOrderNomBike).endsWith("#" + id));
        assertEquals("pending", StandInServers.backend().bikeReservationStatus(id));
        assertEquals("helmet please", AppRun.text(details, R.id.tvBikeOrderDetails));
        assertEquals("52.5 " + details.getString(R.string.sar), AppRun.text(details, R.id.totalPrice));
        assertFalse(AppRun.shown(details, R.id.tripLayoutBikeRentOrder));
    }

    @Test
    public void dateScreenRefusesMissingAndMisorderedChoices() {
        // Started directly with bike 1 at 15 per hour, skipping the profile.
        SelectDateScooter dates = AppRun.start(SelectDateScooter.class, new android.content.Intent(AppRun.context(), SelectDateScooter.class)
                .putExtra("bike_id", 1).putExtra("price_per_hour", 15));
        AppRun.waitUntil("the stations", () -> !AppRun.shown(dates, R.id.loadingContainerDateScotter));
        // With nothing chosen, the first error lands on the start date.
        Rental.tap(dates, R.id.btnConfirmScooterDate);
        assertEquals(dates.getString(R.string.please_select_start_date), String.valueOf(AppRun.error(dates, R.id.tvStartDate)));

        Rental.pickDate(dates, R.id.layoutStartDate, tomorrow.plusDays(1));
        Rental.pickTime(dates.findViewById(R.id.layoutStartTime), 10, 0);
        Rental.pickDate(dates, R.id.layoutEndDate, tomorrow.plusDays(1));
        Rental.tap(dates, R.id.btnConfirmScooterDate);
        // Start date, start time and end date are set but the end time is missing, so the error
        // moves to tvEndTime.
        assertEquals(dates.getString(R.string.please_select_end_time), String.valueOf(AppRun.error(dates, R.id.tvEndTime)));
        Rental.pickTime(dates.findViewById(R.id.layoutEndTime), 10, 0);
        Rental.tap(dates, R.id.btnConfirmScooterDate);
        // With the times set but no stations, the receiving station gets the error and the same
        // text shows as a toast.
        assertEquals(dates.getString(R.string.please_select_station), String.valueOf(AppRun.error(dates, R.id.tvReceivingStation)));
        assertEquals(dates.getString(R.string.please_select_station), AppRun.toast());

        pickStation(dates, R.id.layoutRecivingStation, 0);
        pickStation(dates, R.id.layoutDeleiveryStation, 0);
        // The same station for both ends raises no station error here. End equal to start, both
        // 10:00 on the same day, is refused with date_must_after on the toast and on the end time.
        Rental.tap(dates, R.id.btnConfirmScooterDate);
        assertEquals(dates.getString(R.string.date_must_after), AppRun.toast());
        assertEquals(dates.getString(R.string.date_must_after), String.valueOf(AppRun.error(dates, R.id.tvEndTime)));

        Rental.pickDate(dates, R.id.layoutEndDate, tomorrow);
        Rental.pickTime(dates.findViewById(R.id.layoutEndTime), 18, 0);
        // The end is moved to 18:00 the day before the start. Toasts are reset first, so the
        // assertion sees a new toast rather than the earlier one.
        org.robolectric.shadows.ShadowToast.reset();
        Rental.tap(dates, R.id.btnConfirmScooterDate);
        assertEquals(dates.getString(R.string.date_must_after), AppRun.toast());

        // Days before today cannot be picked.
        long startOfToday = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (int field : new int[]{R.id.layoutStartDate, R.id.layoutEndDate}) {
            Rental.tap(dates, field);
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) AppRun.latestDialog();
            assertTrue(picker.getDatePicker().getMinDate() >= startOfToday);
            picker.cancel();
        }
        // After all the refusals, no summary screen was ever opened.
        AppRun.runFor(500);
        assertFalse(Rental.opened(ScooterRentOrderSummary.class));
    }

    @Test
    public void continuesToRequestACarToTheStation() {
        AppRun.prefs().setLocation(new com.google.android.gms.maps.model.LatLng(24.7136, 46.6753));
        // Built directly so the summary starts without the date screen; its fields are passed by
        // position.
        com.belvotia.client.models.orders.BikeRentData data = new com.belvotia.client.models.orders.BikeRentData(1, tomorrow.toString(),
                tomorrow.toString(), "10:00", "12:00", 1, "station", 24.7114, 46.6744, 2, "station 2", "cash", null, 15, 30f, "2", 0, 2, 0);
        ScooterRentOrderSummary summary = AppRun.start(ScooterRentOrderSummary.class,
                new android.content.Intent(AppRun.context(), ScooterRentOrderSummary.class).putExtra("bike_rent_data", data));
        ((android.widget.CheckBox) summary.findViewById(R.id.cbContinueToRequestCar)).setChecked(true);
        Rental.tap(summary, R.id.btnConfirmScooterReserveOrder);
        AppRun.latestDialog().findViewById(R.id.btnFinishRoomRentOrder).performClick();
        com.belvotia.client.ui.order.scootersReservation.SelectLocationActivityForBikeRent pickup =
                Rental.open(com.belvotia.client.ui.order.scootersReservation.SelectLocationActivityForBikeRent.class);

        Rental.tap(pickup, R.id.btnConfirmLocationForRoomRent);
        Dialog sheet = AppRun.latestDialog();
        sheet.findViewById(R.id.btnConfirmTripRoomRent).performClick();
        // Confirming with no time chosen puts the select_time error on the sheet's time field.
        assertEquals(pickup.getString(R.string.select_time), String.valueOf(((TextView) sheet.findViewById(R.id.tvSelectedTime)).getError()));
        Rental.pickTime(sheet.findViewById(R.id.layoutSelectTime), 9, 15);
        sheet.findViewById(R.id.btnConfirmTripRoomRent).performClick();

        AppRun.waitUntil("the finished sheet", () -> AppRun.latestDialog() != null && AppRun.latestDialog().isShowing()
                && AppRun.latestDialog().findViewById(R.id.btnFinishScooterOrder) != null);
        AppRun.latestDialog().findViewById(R.id.btnFinishScooterOrder).performClick();
        BikesRentDetailsActivity details = Rental.open(BikesRentDetailsActivity.class);
        int id = StandInServers.backend().lastBikeReservationId();
        // This time the details must also show the trip layout for the requested car.
        AppRun.waitUntil("the reservation's trip", () -> AppRun.text(details, R.id.tvOrderNomBike).endsWith("#" + id)
                && AppRun.shown(details, R.id.tripLayoutBikeRentOrder));
    }

    /** Opens the station sheet, taps row `row` and confirms. */
    static void pickStation(SelectDateScooter screen, int fieldId, int row) {
        // Waits for the sheet to close before returning, so the next lookup of the latest dialog
        // does not find this sheet.
        Rental.tap(screen, fieldId);
        Dialog sheet = AppRun.latestDialog();
        RecyclerView list = sheet.findViewById(R.id.rvStationsSheet);
        AppRun.tapRow(list, row);
        sheet.findViewById(R.id.btnConfirmStation).performClick();
        AppRun.waitUntil("the sheet to close", () -> !sheet.isShowing());
    }
}
