/*
 * Checks the notifications tab of MainActivity against notifications the backend raises when a
 * driver accepts a trip, a hotel accepts a room, or an admin sends a message. One test taps each
 * kind of notification and reads the intent it starts: a trip opens the trip details, a room opens
 * the room details, and an admin message opens nothing but is marked read. The other test checks
 * the empty state, two pages of twelve notifications listed newest first, and that pull to refresh
 * brings back only the first page.
 */
package com.belvotia.client.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity;
import com.belvotia.client.ui.order.trip.TripDetailsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** The notifications tab lists the client's notifications and opens the one tapped by its type. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
        AppRun.signIn();
    }

    private static MainActivity openNotificationsTab() {
        return AppRun.start(MainActivity.class, new Intent(AppRun.context(), MainActivity.class).putExtra("position", 2));
    }

    /**
     * Title text of the row at the given position, found through AppRun.row.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) AppRun.row(list, position).findViewById(R.id.tvNotificationsItemTitle)).getText().toString();
    }

    @Test
    public void listsNotificationsAndOpensEachByItsType() {
        int trip = MiscApi.createTrip();
        StandInServers.backend().driverAccept(trip);
        int room = MiscApi.reserveRoom();
        StandInServers.backend().hotelAccept(room);
        StandInServers.backend().adminNotify(AppRun.PHONE, "news", "a word from us");

        MainActivity main = openNotificationsTab();
        RecyclerView list = main.findViewById(R.id.rvNotifications);
        // Three notifications exist: the trip accepted, the room accepted and the news; the list
        // is newest first, so the news is row 0 and the trip is row 2.
        AppRun.waitUntil("the notifications", () -> MiscApi.count(list) == 3);
        assertEquals("news", title(list, 0));

        AppRun.row(list, 2).performClick();
        // The start may follow asynchronous work, so the test peeks first; getNextStartedActivity
        // then removes the intent, which leaves the queue clear for the next click.
        AppRun.waitUntil("the trip to open", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(trip, next.getIntExtra("trip_id", -1));

        AppRun.row(list, 1).performClick();
        AppRun.waitUntil("the room reservation to open", () -> shadowOf(main).peekNextStartedActivity() != null);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(RoomsDetailsRentActivity.class.getName(), next.getComponent().getClassName());
        // The room details screen gets its id under order_id, while the trip screen above reads
        // trip_id as an int.
        assertEquals(room, next.getExtras().get("order_id"));

        // a word from the management opens nothing, but reads as read
        AppRun.row(list, 0).performClick();
        // A read notification's card turns white, which shows that the tap was handled.
        AppRun.waitUntil("the notification read", () -> ((CardView) AppRun.row(list, 0).findViewById(R.id.cvNotificationsItem))
                .getCardBackgroundColor().getDefaultColor() == Color.WHITE);
        // The extra time lets any late start show up, so the null check below means no screen was
        // asked for.
        AppRun.runFor(500);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pagesRefreshesAndShowsEmptyWhenThereAreNone() {
        MainActivity empty = openNotificationsTab();
        // With no notifications, the list is hidden and the empty image is shown.
        AppRun.waitUntil("the empty list", () -> empty.findViewById(R.id.rvNotifications).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ivNotificationsEmpty).getVisibility());

        // Twelve notifications, numbered 0 to 11, give a first page of ten and a second page of
        // two.
        for (int i = 0; i < 12; i++) StandInServers.backend().adminNotify(AppRun.PHONE, "news " + i, "body");
        MainActivity main = openNotificationsTab();
        RecyclerView list = main.findViewById(R.id.rvNotifications);
        AppRun.waitUntil("the first page", () -> MiscApi.count(list) >= 10);
        // Getting the tenth row asks for the second page.
        AppRun.row(list, 9);
        AppRun.waitUntil("both pages", () -> MiscApi.count(list) == 12);
        // Newest first: news 11 tops the list and news 0 ends it.
        assertEquals("news 11", title(list, 0));
        assertEquals("news 0", title(list, 11));

        StandInServers.backend().adminNotify(AppRun.PHONE, "latest", "body");
        MiscApi.pullToRefresh(main.findViewById(R.id.swipeRefresh));
        // After the refresh, only the first page is loaded: latest, then news 11 down to news 3,
        // ten rows in all.
        AppRun.waitUntil("the refreshed first page", () -> MiscApi.count(list) == 10 && title(list, 0).equals("latest"));
        assertEquals("news 3", title(list, 9));
    }
}
