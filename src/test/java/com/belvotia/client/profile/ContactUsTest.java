/*
 * Tests the contact us screen opened from the profile tab: it shows the backend's contact number,
 * email and location, hands the email to a chooser, and sends a name, phone and message. One test
 * checks that a full send reaches the backend's contactMessages, shows a confirmation toast and
 * returns to MainActivity. The other checks that blank fields are refused one at a time, with the
 * error on the first blank field, and that nothing is sent or started.
 */
package com.belvotia.client.profile;

import static com.belvotia.client.AppRun.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** Contact us shows the server's contact data and sends a message. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Before
    public void servers() {
        StandInServers.start();
        StandInServers.backend().reset();
    }

    private static Activity openContactUs() {
        MainActivity main = ProfileScreens.openProfileTab();
        Activity contact = ProfileScreens.openRow(main, R.id.contactLayoutItem);
        // The number appearing marks the end of the load, so the later checks read settled text.
        AppRun.waitUntil("the contact data", () -> "+966110000000".equals(text(contact, R.id.tvNumber)));
        return contact;
    }

    private static EditText field(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void sendsAMessageAndGoesBackToMain() {
        Activity contact = openContactUs();
        assertEquals("support@belvotia.example", text(contact, R.id.tvEmail));
        contact.findViewById(R.id.tvEmail).performClick();
        // The started activity is a chooser, so the mail intent is read from its EXTRA_INTENT
        // extra.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@belvotia.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("الرياض، طريق الملك فهد", text(contact, R.id.tvLocation));

        field(contact, R.id.etName).setText("سارة");
        field(contact, R.id.etPhone).setText("0501112233");
        field(contact, R.id.etSubject).setText("أين طلبي؟");
        contact.findViewById(R.id.btnSendContactUs).performClick();

        // The backend records each message as a map of its form fields.
        AppRun.waitUntil("the message", () -> StandInServers.backend().contactMessages().size() == 1);
        Map<String, String> sent = StandInServers.backend().contactMessages().get(0);
        assertEquals("سارة", sent.get("fullname"));
        assertEquals("0501112233", sent.get("phone"));
        assertEquals("أين طلبي؟", sent.get("content"));
        AppRun.waitUntil("the confirmation", () -> contact.getString(R.string.your_message_sent).equals(AppRun.toast()));
        // After sending, the next started screen is MainActivity.
        assertTrue(AppRun.startNext(contact) instanceof MainActivity);
    }

    @Test
    public void theFirstBlankFieldGetsTheErrorAndNothingIsSent() {
        Activity contact = openContactUs();
        contact.findViewById(R.id.btnSendContactUs).performClick();
        // Only the name gets an error and the phone keeps none, so validation stops at the first
        // blank field.
        assertEquals(contact.getString(R.string.please_write_your_name_here), field(contact, R.id.etName).getError().toString());
        assertNull(field(contact, R.id.etPhone).getError());

        field(contact, R.id.etName).setText("سارة");
        // The subject is filled so that the phone is the only blank field on this click.
        field(contact, R.id.etSubject).setText("سؤال");
        contact.findViewById(R.id.btnSendContactUs).performClick();
        assertEquals(contact.getString(R.string.please_write_your_mobile_here), field(contact, R.id.etPhone).getError().toString());

        field(contact, R.id.etPhone).setText("0501112233");
        // A subject of spaces only counts as blank, so the message error appears.
        field(contact, R.id.etSubject).setText("   ");
        contact.findViewById(R.id.btnSendContactUs).performClick();
        assertNotNull(field(contact, R.id.etSubject).getError());
        assertEquals(contact.getString(R.string.please_write_your_message), field(contact, R.id.etSubject).getError().toString());

        // Gives any late request time to arrive, so the empty list shows that no message was sent.
        AppRun.runFor(500);
        List<Map<String, String>> sent = StandInServers.backend().contactMessages();
        assertTrue(sent.isEmpty());
        assertTrue(ProfileScreens.nothingStarted(contact));
    }
}
