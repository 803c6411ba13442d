package com.belvotia.client.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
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

/** J15: renting a bike from the home tile to the reservation's details. */
@RunWith(RobolectricTestRunner.class)
public class BikeRentTest {

    private final LocalDate tomorrow = LocalDate.now().plusDays(1);

    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
        AppRun.signIn();
    }

    @Test
    public void rentsABikeFromTheHomeTile() {
        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.waitUntil("the home tiles", () -> main.findViewById(R.id.layoutBicycleBooking) != null);
        Rental.tap(main, R.id.layoutBicycleBooking);
        ScooterOrderActivity bikes = Rental.open(ScooterOrderActivity.class);

        Rental.tapRow(bikes.findViewById(R.id.rvScooters), 0);
        ScooterProfileActivity profile = Rental.open(ScooterProfileActivity.class);
        AppRun.waitUntil("the bike's details", () -> Rental.shown(profile, R.id.tvShowAllBikesReviews));
        assertTrue(Rental.text(profile, R.id.tvScooterCostPerHour).startsWith("15 "));
        Rental.tap(profile, R.id.tvShowAllBikesReviews);
        ShowAllReviewsActivity reviews = Rental.open(ShowAllReviewsActivity.class);
        RecyclerView reviewList = findRecycler(reviews);
        AppRun.waitUntil("the bike's two reviews", () -> reviewList.getAdapter() != null && reviewList.getAdapter().getItemCount() == 2);

        Rental.tap(profile, R.id.btnScooterRent);
        SelectDateScooter dates = Rental.open(SelectDateScooter.class);
        AppRun.waitUntil("the stations", () -> !Rental.shown(dates, R.id.loadingContainerDateScotter));
        Rental.pickDate(dates, R.id.layoutStartDate, tomorrow);
        Rental.pickTime(dates.findViewById(R.id.layoutStartTime), 10, 0);
        Rental.pickDate(dates, R.id.layoutEndDate, tomorrow);
        Rental.pickTime(dates.findViewById(R.id.layoutEndTime), 13, 30);
        pickStation(dates, R.id.layoutRecivingStation, 0);
        pickStation(dates, R.id.layoutDeleiveryStation, 1);
        assertEquals(tomorrow.toString(), Rental.text(dates, R.id.tvStartDate));
        Rental.tap(dates, R.id.btnConfirmScooterDate);
        AppRun.waitUntil("the period", () -> !Rental.shown(dates, R.id.loadingContainerDateScotter) && Rental.opened(ScooterRentOrderSummary.class) || false);
    }

    private static RecyclerView findRecycler(android.app.Activity activity) {
        java.util.ArrayList<android.view.View> all = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(all, "", 0);
        return find(activity.getWindow().getDecorView());
    }

    private static RecyclerView find(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Opens the station sheet, taps row `row` and confirms. */
    static void pickStation(SelectDateScooter screen, int fieldId, int row) {
        Rental.tap(screen, fieldId);
        Dialog sheet = Rental.latestDialog();
        RecyclerView list = sheet.findViewById(R.id.rvStationsSheet);
        Rental.tapRow(list, row);
        sheet.findViewById(R.id.btnConfirmStation).performClick();
        AppRun.waitUntil("the sheet to close", () -> !sheet.isShowing());
    }
}
