/*
 * Drives the delivery-ordering screens end to end under Robolectric, with PlacesGeocoder
 * registered as a shadow so address lookups come from it. setUp resets the StandInServers backend,
 * signs in and calls DeliveryScreens.grantLocationWithSettingOff, so each test starts from the
 * same seeded places with location off. The main test walks the home tile, place list, place
 * profile, receiving location and confirmation screens, then checks the order the backend stored.
 * The other tests cover location being turned on, a place without hours, a second category, and
 * dialogs coming back after recreation. skipLocationSettings drains the location-settings intents
 * the app fires while location is off, and pickPhoto answers the content picker.
 */
package com.belvotia.client.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.base.LocationPermissionDialog;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.order.orderDelivering.ConfirmOrderDeliveringActivity;
import com.belvotia.client.ui.order.orderDelivering.PlaceProfileActivity;
import com.belvotia.client.ui.order.orderDelivering.SelectPlaceActivity;
import com.belvotia.client.ui.order.orderDelivering.SelectReceivingLocation;
import com.belvotia.client.trip.PlacesGeocoder;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.StandInServers;

/** Ordering a delivery from a place, from the home tile to the orders tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class OrderFromPlaceTest {
    /**
     * Point the first test expects as the saved location while device location is off. It is
     * compared within 1e-9 in prefs and within 1e-6 in the stored delivery point.
     */
    private static final double FALLBACK_LAT = 24.774265, FALLBACK_LNG = 46.738586;

    @Before
    public void setUp() {
        StandInServers.start();
        // Resetting the backend before every test keeps counts independent of the test that ran
        // before, such as the four places of the first category, the single pharmacy and the last
        // order id.
        StandInServers.backend().reset();
        AppRun.signIn();
        DeliveryScreens.grantLocationWithSettingOff();
    }

    @Test
    public void ordersFromTheNearestPlaceWithAPhotoAndWalletPayment() throws IOException {
        // MainActivity starts with a null intent; AppRun.startNext is handed the launching screen
        // at each hop of the flow.
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.layoutOrdersDelivering).performClick();
        SelectPlaceActivity select = AppRun.startNext(main);
        // With location off, the place list first fires the location-settings intent. Draining it
        // here keeps later peeks from stopping on it instead of the place profile.
        skipLocationSettings(select);
        RecyclerView places = select.findViewById(R.id.rvPlaces);
        // The adapter is filled once the backend answers, so the test polls for exactly four rows
        // rather than asserting at once.
        AppRun.waitUntil("the places of the first category", () -> places.getAdapter().getItemCount() == 4);
        // location off: the fallback point, from which the seed's place 1 is the nearest
        assertEquals(FALLBACK_LAT, AppRun.prefs().getLocation().latitude, 1e-9);
        // Row 0 is the nearest place, so finding the seed's first place name there confirms the
        // ordering from the fallback point.
        assertTrue(AppRun.texts(AppRun.row(places, 0)).contains("مطعم البيك"));

        AppRun.row(places, 0).performClick();
        PlaceProfileActivity profile = AppRun.startNext(select);
        // tvPlaceStatues stays empty until the details arrive, so a non-empty text marks the load;
        // a place open now shows the open_now string.
        AppRun.waitUntil("the place details", () -> AppRun.text(profile, R.id.tvPlaceStatues).length() > 0);
        assertEquals(profile.getString(R.string.open_now), AppRun.text(profile, R.id.tvPlaceStatues));
        profile.findViewById(R.id.tvShowTimes).performClick();
        AppRun.runFor(300);
        // The opening-hours dialog is looked up by the fragment tag "tag". The 300 ms run lets the
        // fragment transaction commit first, and seven rows are expected in its list.
        DialogFragment hours = (DialogFragment) ((FragmentActivity) profile).getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(hours);
        assertEquals(7, ((RecyclerView) hours.requireView().findViewById(R.id.rvOpeningTimes)).getAdapter().getItemCount());
        hours.requireView().findViewById(R.id.dismissBtn).performClick();

        // blank details are refused
        ((EditText) profile.findViewById(R.id.et_order_details)).setText("   ");
        profile.findViewById(R.id.btnSelectReciveLocation).performClick();
        // Three spaces count as blank: the same please_write_details message must appear as the
        // field error and as a toast, and no activity may start.
        assertEquals(profile.getString(R.string.please_write_details), ((EditText) profile.findViewById(R.id.et_order_details)).getError());
        assertEquals(profile.getString(R.string.please_write_details), AppRun.toast());
        assertNull(shadowOf(profile).peekNextStartedActivity());

        profile.findViewById(R.id.layoutChangePayementType).performClick();
        // The payment chooser is a plain Dialog, so it is ShadowDialog's latest. Its wallet row
        // must start with "100 ", and tapping it writes "wallet" back into the profile's payment
        // label.
        Dialog payment = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(payment.findViewById(R.id.tvTripPaymentWalletValue)).get(0).startsWith("100 "));
        payment.findViewById(R.id.cvTripPaymentWallet).performClick();
        assertEquals("wallet", AppRun.text(profile, R.id.tvPayementTypeProfile));

        profile.findViewById(R.id.ivSelectOrderImage).performClick();
        // The image button started the content picker for a result; pickPhoto answers it, so the
        // selected-images list then holds one entry.
        pickPhoto(profile);
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.rvSelectedImages)).getAdapter().getItemCount());
        ((EditText) profile.findViewById(R.id.et_order_details)).setText("وجبتان عائليتان");
        // With real details filled in, the same button now opens SelectReceivingLocation instead
        // of showing the error.
        profile.findViewById(R.id.btnSelectReciveLocation).performClick();
        SelectReceivingLocation receiving = AppRun.startNext(profile);
        // The confirm button and the place name both wait on the map centre's address from
        // PlacesGeocoder, so both must be ready before confirming.
        AppRun.waitUntil("the map centre's address", () -> receiving.findViewById(R.id.btnConfirmLocation).isEnabled()
                && !receiving.getSelectedPlaceName().isEmpty());
        ((EditText) receiving.findViewById(R.id.etNote)).setText("الباب الخلفي");
        receiving.findViewById(R.id.btnConfirmLocation).performClick();
        // Location-settings intents can keep arriving while the route loads. Draining them inside
        // the poll lets peekNextStartedActivity end on the real next screen.
        AppRun.waitUntil("the route", () -> {
            skipLocationSettings(receiving);
            return shadowOf(receiving).peekNextStartedActivity() != null;
        });

        ConfirmOrderDeliveringActivity confirm = AppRun.startNext(receiving);
        // The delivery cost text only ends with the sar string once the price has loaded.
        AppRun.waitUntil("the delivery cost", () -> AppRun.text(confirm, R.id.tvDeliveringCost).endsWith(confirm.getString(R.string.sar)));
        assertEquals("الباب الخلفي", AppRun.text(confirm, R.id.tvNoteForDelivery));
        confirm.findViewById(R.id.btnFinishOrder).performClick();
        // The earlier payment dialog would otherwise still count as the latest, so the finished
        // sheet is recognised as a different dialog that is showing.
        AppRun.waitUntil("the finished sheet", () -> ShadowDialog.getLatestDialog() != payment && ShadowDialog.getLatestDialog().isShowing());

        // Because the backend was reset in setUp, lastOrderId is the order this test just placed.
        // Each field is checked against what was entered on screen.
        int id = StandInServers.backend().lastOrderId();
        JsonObject order = AppRun.order(id);
        assertEquals("pending", order.get("order_status").getAsString());
        assertEquals(1, order.getAsJsonObject("place").get("id").getAsInt());
        assertEquals("وجبتان عائليتان", order.get("order_details").getAsString());
        assertEquals("الباب الخلفي", order.get("client_comment").getAsString());
        assertEquals("wallet", order.get("payment_type").getAsString());
        // With location still off, the delivery point is expected at the fallback latitude within
        // 1e-6, with PlacesGeocoder.AL_NADA's first address line as its address.
        assertEquals(FALLBACK_LAT, order.getAsJsonObject("delivery_point").get("lat").getAsDouble(), 1e-6);
        assertEquals(PlacesGeocoder.AL_NADA.getAddressLine(0), order.getAsJsonObject("delivery_point").get("location").getAsString());
        assertEquals(1, order.getAsJsonArray("order_images").size());
        // expected_route must hold at least two points.
        assertTrue(order.getAsJsonArray("expected_route").size() > 1);

        // The sheet's finish button returns to MainActivity with the extra position set to 1, the
        // orders tab named in the class description.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFinishOrder).performClick();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void placesFollowTheDeviceOnceLocationIsTurnedOn() {
        // Built through an ActivityController rather than AppRun.start, so the same instance can
        // later be paused and resumed.
        ActivityController<SelectPlaceActivity> controller =
                Robolectric.buildActivity(SelectPlaceActivity.class, new Intent(AppRun.context(), SelectPlaceActivity.class)).setup();
        SelectPlaceActivity select = controller.get();
        RecyclerView places = select.findViewById(R.id.rvPlaces);
        AppRun.waitUntil("the places", () -> places.getAdapter().getItemCount() > 0);
        // With location off, the screen both loads places and asks for the location source
        // settings.
        Intent settings = shadowOf(select).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // the client turns location on in the settings and comes back; the device is at place 3
        DeliveryScreens.setLocation(true);
        DeliveryScreens.fix(24.765, 46.725);
        // Pausing and resuming stands for coming back from settings. The screen must read the new
        // fix on resume and reload places around it.
        controller.pause().resume();
        // Polls for both the saved latitude and the new first row, the place nearest the fix at
        // 24.765, 46.725.
        AppRun.waitUntil("the places near the device", () -> AppRun.prefs().getLocation().latitude == 24.765
                && AppRun.texts(AppRun.row(places, 0)).contains("كافيه الصباح"));
        assertEquals(4, places.getAdapter().getItemCount());
        // Once location is on, no further settings intent is started.
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void placeWithoutHoursAndAnotherCategory() {
        SelectPlaceActivity select = AppRun.start(SelectPlaceActivity.class, new Intent(AppRun.context(), SelectPlaceActivity.class));
        RecyclerView places = select.findViewById(R.id.rvPlaces);
        AppRun.waitUntil("the places", () -> places.getAdapter().getItemCount() == 4);
        // the seed's place 4 has no opening hours
        AppRun.row(places, 3).performClick();
        // Drained after the row tap, so the queued settings intent does not hide the profile
        // launch.
        skipLocationSettings(select);
        PlaceProfileActivity profile = AppRun.startNext(select);
        AppRun.waitUntil("the place details", () -> AppRun.text(profile, R.id.tvPlaceStatues).length() > 0);
        // With no hours, the status reads closed. The hours button then only toasts
        // sorry_we_havnt_times and adds no dialog under "tag".
        assertEquals(profile.getString(R.string.closed), AppRun.text(profile, R.id.tvPlaceStatues));
        profile.findViewById(R.id.tvShowTimes).performClick();
        assertEquals(profile.getString(R.string.sorry_we_havnt_times), AppRun.toast());
        assertNull(((FragmentActivity) profile).getSupportFragmentManager().findFragmentByTag("tag"));

        // pharmacies: one place
        AppRun.row(select.findViewById(R.id.rvPlacesCategories), 1).performClick();
        // Tapping category row 1 reloads the same places RecyclerView, which shrinks to one row.
        AppRun.waitUntil("the pharmacies", () -> places.getAdapter().getItemCount() == 1);
        assertTrue(AppRun.texts(AppRun.row(places, 0)).contains("صيدلية النهدي"));
    }

    @Test
    public void openDialogsComeBackWhenTheScreenIsRecreated() {
        // location not allowed, and the system wants a reason first: the screen explains it in a dialog
        shadowOf((Application) AppRun.context()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both location permissions are denied and a rationale is required for the fine one, which
        // is what makes the screen show its dialog.
        shadowOf(AppRun.context().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        ActivityController<SelectPlaceActivity> selectScreen =
                Robolectric.buildActivity(SelectPlaceActivity.class, new Intent(AppRun.context(), SelectPlaceActivity.class)).setup();
        // setup alone must put LocationPermissionDialog under the tag "tag".
        assertTrue(selectScreen.get().getSupportFragmentManager().findFragmentByTag("tag") instanceof LocationPermissionDialog);
        // recreate replaces the activity. Idling the main looper lets the fragment manager restore
        // the dialog into the new instance, where it must still be found and cancelled.
        SelectPlaceActivity select = selectScreen.recreate().get();
        ShadowLooper.idleMainLooper();
        DialogFragment permission = (DialogFragment) select.getSupportFragmentManager().findFragmentByTag("tag");
        permission.requireView().findViewById(R.id.tvCancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling removes the fragment, and the place list still loads its four rows without
        // the permission.
        assertNull(select.getSupportFragmentManager().findFragmentByTag("tag"));

        RecyclerView places = select.findViewById(R.id.rvPlaces);
        AppRun.waitUntil("the places", () -> places.getAdapter().getItemCount() == 4);
        AppRun.row(places, 0).performClick();
        skipLocationSettings(select);
        // The profile is built from the intent the place row started, so it carries the same
        // extras as a real launch.
        ActivityController<PlaceProfileActivity> profileScreen =
                Robolectric.buildActivity(PlaceProfileActivity.class, shadowOf(select).getNextStartedActivity()).setup();
        AppRun.waitUntil("the place details", () -> AppRun.text(profileScreen.get(), R.id.tvPlaceStatues).length() > 0);
        profileScreen.get().findViewById(R.id.tvShowTimes).performClick();
        AppRun.runFor(300);
        // Recreating with the hours dialog open must bring it back, with its seven rows, in the
        // new instance.
        PlaceProfileActivity profile = profileScreen.recreate().get();
        ShadowLooper.idleMainLooper();
        DialogFragment hours = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("tag");
        assertEquals(7, ((RecyclerView) hours.requireView().findViewById(R.id.rvOpeningTimes)).getAdapter().getItemCount());
    }

    /** The location settings the app opens while location is off: the client comes straight back. */
    private static void skipLocationSettings(Activity activity) {
        // Loops because several settings intents can be queued. Each one is consumed, and the
        // first other intent, if any, is left for the caller to peek or take.
        ShadowActivity shadow = shadowOf(activity);
        Intent next = shadow.peekNextStartedActivity();
        while (next != null && Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(next.getAction())) {
            shadow.getNextStartedActivity();
            next = shadow.peekNextStartedActivity();
        }
    }

    /** Answers the system picker the screen opened with one photo. */
    private static void pickPhoto(Activity activity) throws IOException {
        // The picker was started for a result, so it is taken from the for-result queue. The next
        // line also removes it from the plain started-activity queue, which later peeks for the
        // next screen read.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(activity).getNextStartedActivity();
        // A real 40 by 30 PNG is written to the cache directory so the screen can open the file
        // URI it gets back.
        File photo = new File(activity.getCacheDir(), "meal.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file URI as data, as the picker would; the 100 ms run lets
        // the screen add the image to its list.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppRun.runFor(100);
    }
}
