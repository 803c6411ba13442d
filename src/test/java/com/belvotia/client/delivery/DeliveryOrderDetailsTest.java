/*
 * Tests OrderDeliveryDetailsActivity against the backend, with a signed-in client and an order
 * placed fresh in setUp. The backend's driver calls move the order through accept, arrive, start
 * and finish. An "order_changed" local broadcast makes the open screen show the new state. The
 * tests check the driver card and its chat intent, cancelling with a reason, a cancel refused
 * after the driver starts, and rating once the order is delivered. order() reads the server's copy
 * of the order, so the tests can check what was saved.
 */
package com.belvotia.client.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.chat.ChatOrderActivity;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.orderDetails.OrderDeliveryDetailsActivity;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServers;

/** A delivery order's details screen: driver, cancel with a reason, rating. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderDetailsTest {
    /**
     * Set in setUp from the order the backend last created, so each test works on its own fresh
     * order.
     */
    private int orderId;

    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
        // Signs in before placing the order, so the order is posted as the seeded client.
        AppRun.signIn();
        orderId = placeOrder();
    }

    @Test
    public void followsTheDriverThenCancelsWithTheReasonAsNote() {
        OrderDeliveryDetailsActivity details = open();
        // Before any driver accepts, the driver card and rate button are hidden and cancel is
        // shown.
        assertEquals(View.GONE, details.findViewById(R.id.cardTripDetailsDriver).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnCancelOrderOrderDetials).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnRateDeliveryAfterOrder).getVisibility());
        assertEquals("عصير برتقال", AppRun.text(details, R.id.tvOrderDetails));

        StandInServers.backend().driverAccept(orderId);
        // Sends the broadcast the screen listens for after the backend change, then waits until
        // the driver's name matches the server's order.
        LocalBroadcastManager.getInstance(details).sendBroadcast(new Intent("order_changed"));
        JsonObject driver = order().getAsJsonObject("driver");
        AppRun.waitUntil("the driver", () -> AppRun.text(details, R.id.tvDeliveryDetailsDriverName).equals(driver.get("fullname").getAsString()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cardTripDetailsDriver).getVisibility());
        // One image row, from the single `order_images[0]` the order was posted with.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rvSelectedImagesOrderDetails)).getAdapter().getItemCount());
        details.findViewById(R.id.ivDeliveryDetailsDriverChat).performClick();
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(ChatOrderActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(orderId, chat.getIntExtra("order_id", -1));
        // The chat is opened with the order id and the driver's id as receiver, both read from the
        // server's order.
        assertEquals(driver.get("id").getAsInt(), chat.getIntExtra("receiver_id", -1));

        Dialog sheet = openCancelSheet(details);
        ((NumberPicker) sheet.findViewById(R.id.npCancelReason)).setValue(1);
        sheet.findViewById(R.id.btnCancelTrip).performClick();
        AppRun.waitUntil("the cancel", () -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals("client_cancel", StandInServers.backend().orderStatus(orderId));
        Intent main = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Cancelling returns to main with position 1, and the backend marks the order as
        // "client_cancel".
        assertEquals(1, main.getIntExtra("position", -1));
        assertEquals("تم إلغاء الطلب", AppRun.toast());
    }

    @Test
    public void cancelRefusedOnceTheDriverHasStarted() {
        // Accept comes before opening, so the screen shows the cancel button. Arrive and start
        // come after opening, so the button is still there when the server now refuses.
        StandInServers.backend().driverAccept(orderId);
        OrderDeliveryDetailsActivity details = open();
        StandInServers.backend().driverArrive(orderId);
        StandInServers.backend().driverStart(orderId);
        Dialog sheet = openCancelSheet(details);
        sheet.findViewById(R.id.btnCancelTrip).performClick();
        AppRun.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("لا يمكن إلغاء الطلب الآن", AppRun.toast());
        // getNextStartedActivity returns null: the refusal neither navigates nor finishes the
        // screen.
        assertNull(shadowOf(details).getNextStartedActivity());
        assertFalse(details.isFinishing());

        // the push tells the screen: it can no longer be cancelled
        LocalBroadcastManager.getInstance(details).sendBroadcast(new Intent("order_changed"));
        // After the broadcast, the reloaded order hides the cancel button.
        AppRun.waitUntil("the refresh", () -> details.findViewById(R.id.btnCancelOrderOrderDetials).getVisibility() == View.GONE);
    }

    @Test
    public void ratesTheDriverOnceTheOrderIsDelivered() {
        // The whole chain from accept to finish runs before opening, so the screen first loads a
        // delivered order.
        StandInServers.backend().driverAccept(orderId);
        StandInServers.backend().driverArrive(orderId);
        StandInServers.backend().driverStart(orderId);
        StandInServers.backend().driverFinish(orderId);
        OrderDeliveryDetailsActivity details = open();
        assertEquals(View.GONE, details.findViewById(R.id.btnCancelOrderOrderDetials).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnRateDeliveryAfterOrder).getVisibility());

        details.findViewById(R.id.btnRateDeliveryAfterOrder).performClick();
        // The rate sheet is read at once as the latest dialog, without a wait.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.etTripRateNote)).setText("سريع");
        sheet.findViewById(R.id.btnTripRateFinish).performClick();
        AppRun.waitUntil("the rating", () -> details.findViewById(R.id.btnRateDeliveryAfterOrder).getVisibility() == View.GONE);
        // Both the rated flag and the review text are read back from the server's order, not from
        // the screen.
        assertTrue(order().get("is_client_rate").getAsBoolean());
        assertEquals("سريع", order().getAsJsonObject("driver_rate_on_order").get("review").getAsString());
    }

    /** Opens the order's details as the orders list does. */
    private OrderDeliveryDetailsActivity open() {
        Intent intent = new Intent(AppRun.context(), OrderDeliveryDetailsActivity.class).putExtra("order_id", orderId);
        OrderDeliveryDetailsActivity details = AppRun.start(OrderDeliveryDetailsActivity.class, intent);
        // Waits until the order number ends with "#" and this order's id, so the screen has loaded
        // this order.
        AppRun.waitUntil("the order", () -> AppRun.text(details, R.id.tvOrderNom).endsWith("#" + orderId));
        return details;
    }

    private static Dialog openCancelSheet(Activity details) {
        // Keeps the earlier latest dialog, so the wait below needs a new one and does not take a
        // stale sheet.
        Dialog before = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.btnCancelOrderOrderDetials).performClick();
        AppRun.waitUntil("the cancel reasons", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A max value of 3 means the picker offers four reasons.
        assertEquals(3, ((NumberPicker) sheet.findViewById(R.id.npCancelReason)).getMaxValue());
        return sheet;
    }

    private JsonObject order() {
        return AppRun.order(orderId);
    }

    /** The seeded client orders orange juice from place 1 with a photo, as the order screens send it. */
    private static int placeOrder() {
        AppRun.postForm("client/orders", "order_images[0]", "place_id", "1", "order_details", "عصير برتقال", "client_comment", "",
                "payment_type", "cash", "delivery_point[lat]", "24.77", "delivery_point[lng]", "46.73", "delivery_point[location]", "الرياض",
                "min_expected_distance", "1500", "max_expected_distance", "1500", "min_expected_time", "300", "max_expected_time", "300");
        // The id the backend assigned to the order just posted.
        return StandInServers.backend().lastOrderId();
    }
}
