/*
 * Tests the personal info screen reached from the profile tab, checking results both on screen and
 * through ProfileScreens.serverProfile. openUpdate waits for the screen's load chain to finish by
 * counting cities requests in the server log. One test changes the name, city and photo and reads
 * them back from the server. One checks that a blank name and a blank phone each get an error and
 * that no POST is sent. One cancels the photo pick, gets a server refusal for a bad phone, then
 * saves while the default image is kept.
 */
package com.belvotia.client.profile;

import static com.belvotia.client.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.authentication.updateClientInfo.UpdateClientInfoActivity;
import com.belvotia.client.ui.main.MainActivity;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** The client updates name, city and photo from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileTest {

    @Before
    public void servers() {
        StandInServers.start();
        StandInServers.backend().reset();
    }

    private static long requests(String start) {
        // Counts log lines for requests that start with the given method and path; for example,
        // "GET /api/cities/" matches any request for a city list.
        return StandInServers.logLines().stream().filter(l -> l.startsWith("http: " + start)).count();
    }

    /** Opens the screen from the profile tab and lets its load chain (profile, countries, cities) end. */
    private static UpdateClientInfoActivity openUpdate() {
        // The count is taken before opening, so only a new cities request, the last step of the
        // load chain, can end the wait.
        long cities = requests("GET /api/cities/");
        MainActivity main = ProfileScreens.openProfileTab();
        UpdateClientInfoActivity update = ProfileScreens.openRow(main, R.id.personalInfoLayoutItem);
        // Both a new cities request and a hidden loading view are needed, since the request may be
        // logged before the screen has applied its answer.
        AppRun.waitUntil("the load chain", () -> requests("GET /api/cities/") > cities
                && update.findViewById(R.id.relLoadingUpdateInfo).getVisibility() != android.view.View.VISIBLE);
        assertEquals(ProfileScreens.SEED_NAME, ((EditText) update.findViewById(R.id.etUserNameUpdateProfile)).getText().toString());
        return update;
    }

    private static EditText field(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void updatesNameCityAndPhoto() throws Exception {
        UpdateClientInfoActivity update = openUpdate();
        // After loading, the screen shows the seeded client's city.
        assertEquals("الرياض", text(update, R.id.tvCityUpdateProfile));
        field(update, R.id.etUserNameUpdateProfile).setText("سارة أحمد");

        update.findViewById(R.id.tvCityUpdateProfile).performClick();
        // The city dialog opens after a request, so the wait checks for the list inside the latest
        // dialog rather than for any dialog.
        AppRun.waitUntil("the cities", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvCities) != null);
        Dialog cities = ShadowDialog.getLatestDialog();
        RecyclerView list = cities.findViewById(R.id.rvCities);
        // Row 1 is the second city; confirming it sets the city text, and after saving the server
        // holds city id 2.
        AppRun.tapRow(list, 1);
        cities.findViewById(R.id.btnCityConfirm).performClick();
        assertEquals("جدة", text(update, R.id.tvCityUpdateProfile));

        // the photo: the picker screen is asked for, and answers with a picture file
        update.findViewById(R.id.CIProfileUpdate).performClick();
        // The photo view starts the picker for a result; the test plays the picker's part by
        // writing a real 8 by 8 PNG into the cache directory and returning its file uri.
        ShadowActivity.IntentForResult picker = shadowOf(update).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = new File(update.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(update).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        update.findViewById(R.id.btnUpdateClientInfo).performClick();
        // The update runs asynchronously, so the test polls the server until the name changes,
        // which marks the POST as handled.
        AppRun.waitUntil("the update", () -> "سارة أحمد".equals(ProfileScreens.serverProfile().get("fullname").getAsString()));
        JsonObject profile = ProfileScreens.serverProfile();
        assertEquals("2", profile.getAsJsonObject("city").get("id").getAsString());
        // An uploaded photo is stored under the uploads path, unlike the default image checked in
        // the last test.
        assertTrue(profile.get("image").getAsString().contains("/media/uploads/users/"));
        AppRun.waitUntil("the success toast", () -> update.getString(R.string.successUpdatedInfo).equals(AppRun.toast()));
        // A successful update returns to MainActivity.
        assertTrue(AppRun.startNext(update) instanceof MainActivity);
    }

    @Test
    public void blankFieldsAreRefusedOnTheScreen() {
        UpdateClientInfoActivity update = openUpdate();
        // The POST count is taken before the invalid clicks, and it must not grow.
        long posts = requests("POST /api/profile");
        // A name of spaces only counts as blank.
        field(update, R.id.etUserNameUpdateProfile).setText("  ");
        update.findViewById(R.id.btnUpdateClientInfo).performClick();
        assertEquals(update.getString(R.string.please_write_your_name_here),
                field(update, R.id.etUserNameUpdateProfile).getError().toString());

        field(update, R.id.etUserNameUpdateProfile).setText("سارة");
        // The name is valid now, so the phone is the field refused.
        field(update, R.id.phone_etUpdateProfile).setText("");
        update.findViewById(R.id.btnUpdateClientInfo).performClick();
        assertEquals(update.getString(R.string.please_write_your_mobile_here),
                field(update, R.id.phone_etUpdateProfile).getError().toString());
        // Gives any late request time to reach the log before the counts are compared.
        AppRun.runFor(500);
        assertEquals(posts, requests("POST /api/profile"));
        assertTrue(ProfileScreens.nothingStarted(update));
    }

    @Test
    public void aCancelledPickSendsNoPhotoAndAServerRefusalIsShown() {
        UpdateClientInfoActivity update = openUpdate();
        update.findViewById(R.id.CIProfileUpdate).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(update).getNextStartedActivityForResult();
        // A cancelled pick answers with RESULT_CANCELED and no data intent.
        shadowOf(update).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        shadowOf(update).getNextStartedActivity(); // the picker, looked at above
        // The cancelled pick shows the cancel toast and leaves no photo chosen.
        assertEquals(update.getString(R.string.action_cancel), AppRun.toast());

        // A three-digit phone passes the screen's blank check, but the server refuses it and its
        // message appears as a toast.
        field(update, R.id.phone_etUpdateProfile).setText("123");
        update.findViewById(R.id.btnUpdateClientInfo).performClick();
        AppRun.waitUntil("the refusal", () -> "رقم الجوال غير صحيح".equals(AppRun.toast()));
        // On refusal the screen stays and starts nothing.
        assertTrue(ProfileScreens.nothingStarted(update));

        field(update, R.id.phone_etUpdateProfile).setText(AppRun.PHONE);
        field(update, R.id.etUserNameUpdateProfile).setText("سارة");
        update.findViewById(R.id.btnUpdateClientInfo).performClick();
        AppRun.waitUntil("the update", () -> "سارة".equals(ProfileScreens.serverProfile().get("fullname").getAsString()));
        // With no photo picked, the profile keeps the default image path.
        assertTrue(ProfileScreens.serverProfile().get("image").getAsString().endsWith("/media/users/default.png"));
    }
}
