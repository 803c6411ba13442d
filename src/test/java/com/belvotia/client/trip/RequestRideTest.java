package com.belvotia.client.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static stubs.server.StandInServers.backend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.order.trip.CreateTripActivity;
import com.belvotia.client.ui.order.trip.sheets.TripCouponSheet;
import com.belvotia.client.ui.order.trip.sheets.TripDataSheet;
import com.belvotia.client.ui.order.trip.sheets.TripDriverSheet;
import com.belvotia.client.ui.order.trip.sheets.TripPaymentSheet;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.StandInServers;

/** Request a ride from the home tile to a driver being sought. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class RequestRideTest {

    @Before
    public void setUp() {
        // The servers must be running before the reset and the sign-in, which both talk to them.
        StandInServers.start();
        // Clears orders, coupons used and wallet changes from earlier tests, so the wallet reads
        // 100 and no last order exists at the start.
        backend().reset();
        AppRun.signIn();
    }

    /**
     * Set by openDataSheet so a test can keep working on the trip screen after the data sheet is
     * closed.
     */
    private CreateTripActivity trip;

    /** Destination Riyadh Park, start Kingdom Centre, both picked through the map's places search. */
    private TripDataSheet openDataSheet() {
        // The device fix starts at Olaya Towers, so the map has a real point before any search.
        TripFlow.deviceAt(PlacesGeocoder.HOME);
        trip = TripFlow.openFromHome();
        TripFlow.pickOnMap(trip, PlacesGeocoder.PARK);
        // Only the destination step is done here; the field must show the park's address line
        // before confirming moves it on to the start point.
        assertEquals(PlacesGeocoder.PARK.getAddressLine(0), AppRun.text(trip, R.id.tvCreateTripPointValue));
        trip.findViewById(R.id.btnCreateTripConfirm).performClick();
        // The same field now takes the start point.
        TripFlow.pickOnMap(trip, PlacesGeocoder.KINGDOM);
        trip.findViewById(R.id.btnCreateTripConfirm).performClick();
        // Both points set, the second confirm opens the trip data sheet with its packages and
        // payment.
        return TripFlow.waitForSheet(TripDataSheet.class);
    }

    /** Types [code] in the coupon sheet the data sheet opens, and checks it. */
    private static void checkCoupon(TripDataSheet sheet, String code) {
        // Opens a new coupon sheet each call, so two codes in a row go through two sheets.
        sheet.findViewById(R.id.tvTripDataCouponValue).performClick();
        TripCouponSheet coupon = TripFlow.waitForSheet(TripCouponSheet.class);
        ((EditText) coupon.findViewById(R.id.etTripCouponText)).setText(code);
        coupon.findViewById(R.id.btnTripCouponCheck).performClick();
    }

    @Test
    public void requestRide_withWalletAndCoupon_createsPendingTrip() {
        // Back from the sheet, the client starts from home instead: a second route is asked for.
        openDataSheet().dismiss();
        // Picked while the field is on the start point, replacing Kingdom Centre.
        TripFlow.pickOnMap(trip, PlacesGeocoder.HOME);
        trip.findViewById(R.id.btnCreateTripConfirm).performClick();
        TripDataSheet sheet = TripFlow.waitForSheet(TripDataSheet.class);
        // The destination picked earlier survives the dismissed sheet and the new start.
        assertEquals(PlacesGeocoder.PARK.getAddressLine(0), AppRun.text(sheet, R.id.tvTripDataEnd));
        RecyclerView packages = sheet.findViewById(R.id.rvTripDataPackages);
        assertEquals(3, packages.getAdapter().getItemCount());
        // Only rows laid out on screen are checked; each name's text must fit inside the view's
        // width less its padding.
        for (int i = 0; i < packages.getChildCount(); i++) {
            TextView name = packages.getChildAt(i).findViewById(R.id.tvCarPackagesItemName);
            assertTrue(name.getText() + " is laid out wide enough to show it", name.getWidth() - name.getTotalPaddingLeft()
                    - name.getTotalPaddingRight() >= name.getPaint().measureText(name.getText().toString()));
        }
        // Row 0 is the package whose id is 1 in the stored order.
        AppRun.tapRow(packages, 0);

        sheet.findViewById(R.id.tvTripDataPaymentValue).performClick();
        TripPaymentSheet payment = TripFlow.waitForSheet(TripPaymentSheet.class);
        // The wallet balance after the backend reset.
        assertEquals("100", AppRun.text(payment, R.id.tvTripPaymentWalletValue));
        payment.findViewById(R.id.tvTripPaymentWallet).performClick();
        // The data sheet's payment label follows the choice made on the payment sheet.
        assertEquals(AppRun.context().getString(R.string.wallet), AppRun.text(sheet, R.id.tvTripDataPaymentValue));

        checkCoupon(sheet, "WELCOME10");
        // The discount line ends with a space and the percentage once the backend accepts the
        // code.
        AppRun.waitUntil("coupon accepted", () -> AppRun.text(sheet, R.id.tvCouponPercentage).endsWith(" 10%"));

        View confirm = sheet.findViewById(R.id.btnTripDataConfirm);
        // A zero height would mean the button is squeezed off the sheet and a person could not tap
        // it.
        assertTrue("Confirm has a height on the sheet", confirm.getHeight() > 0);
        confirm.performClick();
        TripDriverSheet driver = TripFlow.waitForSheet(TripDriverSheet.class);
        // While a driver is still sought, the driver card stays hidden and only cancelling is
        // offered.
        assertEquals(View.GONE, driver.findViewById(R.id.cvTripDriver).getVisibility());
        assertEquals(View.VISIBLE, driver.findViewById(R.id.btnTripDriverCancel).getVisibility());

        JsonObject order = AppRun.order(backend().lastOrderId());
        assertEquals("pending", order.get("order_status").getAsString());
        assertEquals("trip", order.get("order_type").getAsString());
        assertEquals("wallet", order.get("payment_type").getAsString());
        assertEquals(1, order.getAsJsonObject("car_package").get("id").getAsInt());
        assertEquals("WELCOME10", order.getAsJsonObject("coupon").get("code").getAsString());
        assertEquals(PlacesGeocoder.PARK.getAddressLine(0), order.getAsJsonObject("end_location").get("location").getAsString());
        assertEquals(PlacesGeocoder.HOME.getAddressLine(0), order.getAsJsonObject("start_location").get("location").getAsString());
        // More than the two end points means a drawn route was sent, not a straight line.
        assertTrue(order.getAsJsonArray("expected_route").size() > 2);
        // The route starts at the new start point, home, within 1e-4 degrees.
        assertEquals(PlacesGeocoder.HOME.getLatitude(), order.getAsJsonArray("expected_route").get(0).getAsJsonObject().get("lat").getAsDouble(), 1e-4);
        assertTrue(Double.parseDouble(order.get("max_expected_distance").getAsString()) > 5000);
    }

    @Test
    public void confirmWithoutPoint_marksThePointField() {
        // Location is on but not allowed: the map stays on 0,0, which counts as no point.
        TripFlow.locationOn();
        CreateTripActivity trip = TripFlow.openFromHome();
        TextView point = trip.findViewById(R.id.tvCreateTripPointValue);
        trip.findViewById(R.id.btnCreateTripConfirm).performClick();
        assertEquals(AppRun.context().getString(R.string.enter_your_destination), String.valueOf(point.getError()));

        TripFlow.pickOnMap(trip, PlacesGeocoder.PARK);
        trip.findViewById(R.id.btnCreateTripConfirm).performClick();
        trip.findViewById(R.id.btnCreateTripConfirm).performClick();
        assertEquals(AppRun.context().getString(R.string.enter_start_point), String.valueOf(point.getError()));
        // After the reset in setUp, -1 means neither confirm created an order.
        assertEquals(-1, backend().lastOrderId());
    }

    @Test
    public void dataSheet_needsPackage_blankCoupon_andWalletBelowPackageMinimum() {
        // A finished wallet trip in the luxury car leaves less than its 80 minimum in the wallet.
        int earlier = TripFlow.bookTrip(PlacesGeocoder.HOME, PlacesGeocoder.PARK, 3, "wallet");
        backend().driverAccept(earlier, 501);
        backend().driverArrive(earlier);
        // Accept, arrive and finish must come in this order to bring the earlier order to
        // finished.
        backend().driverFinish(earlier);
        TripFlow.rate(earlier);
        double wallet = backend().walletOf(AppRun.PHONE);
        // The bounds put the balance where package 1 still accepts the wallet but package 3 does
        // not.
        assertTrue(wallet < 80 && wallet >= 20);

        TripDataSheet sheet = openDataSheet();
        // No package is chosen yet, so confirming only shows a toast.
        sheet.findViewById(R.id.btnTripDataConfirm).performClick();
        assertEquals(AppRun.context().getString(R.string.select_car_type), AppRun.toast());
        sheet.findViewById(R.id.tvTripDataPaymentValue).performClick();
        // Without a package no payment sheet opens; the data sheet stays the newest dialog.
        assertTrue(AppRun.latestDialog() == sheet);

        sheet.findViewById(R.id.tvTripDataCouponValue).performClick();
        TripCouponSheet coupon = TripFlow.waitForSheet(TripCouponSheet.class);
        // Checking an empty code marks the field and keeps the sheet open.
        coupon.findViewById(R.id.btnTripCouponCheck).performClick();
        EditText code = coupon.findViewById(R.id.etTripCouponText);
        assertEquals(AppRun.context().getString(R.string.enter_coupon_label), String.valueOf(code.getError()));
        assertTrue(coupon.isShowing());
        // Closed by hand so checkCoupon can open a fresh coupon sheet.
        coupon.dismiss();
        // An accepted coupon shows its discount; an expired one after it hides it and is not sent.
        checkCoupon(sheet, "WELCOME10");
        AppRun.waitUntil("coupon accepted", () -> AppRun.text(sheet, R.id.tvCouponPercentage).endsWith(" 10%"));
        // A refused code after an accepted one replaces the label with the refusal text and hides
        // the discount, so the order below carries no coupon.
        checkCoupon(sheet, "OLD50");
        AppRun.waitUntil("coupon refused", () -> "الكوبون غير صالح".equals(AppRun.text(sheet, R.id.tvTripDataCouponValue)));
        assertEquals(View.GONE, sheet.findViewById(R.id.tvCouponPercentage).getVisibility());

        // The wallet covers the economy car's minimum; a switch to the luxury car falls back to cash.
        AppRun.tapRow(sheet.findViewById(R.id.rvTripDataPackages), 0);
        sheet.findViewById(R.id.tvTripDataPaymentValue).performClick();
        TripFlow.waitForSheet(TripPaymentSheet.class).findViewById(R.id.tvTripPaymentWallet).performClick();
        assertEquals(AppRun.context().getString(R.string.wallet), AppRun.text(sheet, R.id.tvTripDataPaymentValue));
        // Switching to package 3 while the wallet is chosen drops the payment back to cash with a
        // toast.
        AppRun.tapRow(sheet.findViewById(R.id.rvTripDataPackages), 2);
        assertEquals(AppRun.context().getString(R.string.your_wallet_cannot_handle_this_trip), AppRun.toast());
        assertEquals(AppRun.context().getString(R.string.cash), AppRun.text(sheet, R.id.tvTripDataPaymentValue));

        sheet.findViewById(R.id.tvTripDataPaymentValue).performClick();
        TripPaymentSheet payment = TripFlow.waitForSheet(TripPaymentSheet.class);
        // Choosing the wallet again for package 3 is refused the same way.
        payment.findViewById(R.id.tvTripPaymentWallet).performClick();
        assertEquals(AppRun.context().getString(R.string.your_wallet_cannot_handle_this_trip), AppRun.toast());
        assertEquals(AppRun.context().getString(R.string.cash), AppRun.text(sheet, R.id.tvTripDataPaymentValue));

        sheet.findViewById(R.id.btnTripDataConfirm).performClick();
        // The earlier order still exists, so a new id is what marks this trip as created.
        AppRun.waitUntil("trip created", () -> backend().lastOrderId() != earlier);
        JsonObject order = AppRun.order(backend().lastOrderId());
        assertEquals("cash", order.get("payment_type").getAsString());
        assertEquals(3, order.getAsJsonObject("car_package").get("id").getAsInt());
        assertFalse(order.has("coupon"));
        assertNotNull(TripFlow.waitForSheet(TripDriverSheet.class));
    }
}
