/*
 * Drives the orders tab of MainActivity against the backend that StandInServers runs. Each test
 * first seeds orders through MiscApi, then opens the tab and waits on the RecyclerView rvOrders.
 * The tests check three things: that the category chips switch the kind of order listed and the
 * choice survives reopening, that the status spinner filters trips, and that paging asks for the
 * second page once and starts over after a pull to refresh. setUp resets the backend's state and
 * signs in before each test.
 */
package com.belvotia.client.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** The orders tab lists the client's orders of the chosen category and opens their details. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
        AppRun.signIn();
    }

    private static MainActivity openOrdersTab() {
        // The "position" extra 1 asks MainActivity to open on the orders tab; NotificationsTest
        // passes 2 and the profile tests pass 3.
        return AppRun.start(MainActivity.class, new Intent(AppRun.context(), MainActivity.class).putExtra("position", 1));
    }

    @Test
    public void listsTripsThenBikesByChipAndOpensABikeReservation() {
        int trip = MiscApi.createTrip();
        int bike = MiscApi.reserveBike();
        MainActivity main = openOrdersTab();
        RecyclerView orders = main.findViewById(R.id.rvOrders);
        // Only the trip shows at first, although a bike reservation exists too, so the default
        // category lists trips alone.
        AppRun.waitUntil("the trips", () -> MiscApi.count(orders) == 1);
        assertEquals("#" + trip, ((TextView) AppRun.row(orders, 0).findViewById(R.id.tv_order_nom)).getText().toString());

        // The chips are RecyclerView rows, so the third row (index 2), the bike category, is
        // clicked through AppRun.row.
        AppRun.row(main.findViewById(R.id.rvCategories), 2).performClick();
        AppRun.waitUntil("the bike reservations", () -> {
            RecyclerView list = main.findViewById(R.id.rvOrders);
            // The list view is looked up again inside the condition, and both the count and the
            // first number are checked, so a list still showing the trip does not pass.
            return MiscApi.count(list) == 1 && ("#" + bike).equals(((TextView) AppRun.row(list, 0).findViewById(R.id.tv_order_nom)).getText().toString());
        });
        // The chosen category is saved in preferences as type 4, which the reopened tab below
        // reads so it shows bikes straight away.
        assertEquals(4, (int) AppRun.prefs().getCurrentSelectedCategoryType());
        RecyclerView reopened = openOrdersTab().findViewById(R.id.rvOrders);
        AppRun.waitUntil("the saved category on reopening", () -> MiscApi.count(reopened) == 1 && number(reopened).equals("#" + bike));

        // The click goes to the first MainActivity, which still holds the bike list; the intent it
        // starts carries the reservation id under order_id.
        AppRun.row(main.findViewById(R.id.rvOrders), 0).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(BikesRentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bike, next.getExtras().get("order_id"));
    }

    @Test
    public void statusSpinnerFiltersTheList() {
        int waiting = MiscApi.createTrip();
        int taken = MiscApi.createTrip();
        // Accepting one trip moves it out of the pending state, so each spinner filter below has
        // exactly one trip to show.
        StandInServers.backend().driverAccept(taken);
        MainActivity main = openOrdersTab();
        RecyclerView orders = main.findViewById(R.id.rvOrders);
        AppRun.waitUntil("all trips", () -> MiscApi.count(orders) == 2);

        Spinner status = main.findViewById(R.id.spinnerType);
        // Passing false selects without animation; as the expected rows show, positions 1, 2 and 3
        // are pending, current and finished.
        status.setSelection(1, false);
        AppRun.waitUntil("the pending trip", () -> MiscApi.count(orders) == 1 && number(orders).equals("#" + waiting));
        status.setSelection(2, false);
        AppRun.waitUntil("the current trip", () -> MiscApi.count(orders) == 1 && number(orders).equals("#" + taken));
        status.setSelection(3, false);
        // With no finished trip, the empty layout shows and the adapter holds zero rows.
        AppRun.waitUntil("no finished trip", () -> main.findViewById(R.id.emptyLayoutOrders).getVisibility() == View.VISIBLE);
        assertEquals(0, MiscApi.count(orders));
    }

    @Test
    public void pagesTripsOnceAtTheBottomAndRefreshStartsOver() {
        // Twelve trips make a first page of at least ten and a second page of two, so the bottom
        // of the list is reached only once.
        for (int i = 0; i < 12; i++) MiscApi.createTrip();
        // Earlier log lines belong to creating the orders, so only later lines are searched for
        // page requests.
        int logStart = StandInServers.logLines().size();
        MainActivity main = openOrdersTab();
        RecyclerView orders = main.findViewById(R.id.rvOrders);
        AppRun.waitUntil("the first page", () -> MiscApi.count(orders) >= 10);
        // Getting row 9, the last row of the first page, is what brings on the next page request.
        AppRun.row(orders, 9);
        AppRun.waitUntil("the second page", () -> MiscApi.count(orders) == 12);
        // runFor lets pending work run, so any third-page request reaches the log before the
        // check.
        AppRun.runFor(500);
        // Row 11 is the last of all twelve; reaching it must not ask for page 3.
        AppRun.row(orders, 11);
        AppRun.runFor(500);
        assertEquals(12, MiscApi.count(orders));
        assertTrue("no page past the last is asked for", StandInServers.logLines().subList(logStart, StandInServers.logLines().size())
                .stream().noneMatch(line -> line.contains("page=3")));

        int newest = MiscApi.createTrip();
        // The refresh drops the loaded pages, so the count moves away from 12 while only the first
        // page of thirteen trips is back.
        MiscApi.pullToRefresh(main.findViewById(R.id.swipeRefreshOrders));
        // the refreshed first page starts with the newest trip; its last row asks for the next page again
        AppRun.waitUntil("the refreshed first page", () -> MiscApi.count(orders) != 12 && number(orders).equals("#" + newest));
        // Reaching row 9 of the refreshed first page loads page two again, which gives 13 rows in
        // all.
        AppRun.row(orders, 9);
        AppRun.waitUntil("the refreshed list", () -> MiscApi.count(orders) == 13);
    }

    /**
     * The first row's order number, shown as # followed by the id.
     */
    private static String number(RecyclerView orders) {
        return ((TextView) AppRun.row(orders, 0).findViewById(R.id.tv_order_nom)).getText().toString();
    }
}
