/*
 * Tests the profile tab of MainActivity, opened at position 3. It shows the seeded client's name
 * and points. Each row starts its screen, while the payment row only shows a toast. Logout clears
 * the login status and the token, opens the splash screen, and leaves the old token unusable on
 * the server. A refused token leaves the tab open and shows the server's message. The backend is
 * reset before each test.
 */
package com.belvotia.client.profile;

import static com.belvotia.client.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.authentication.updateClientInfo.UpdateClientInfoActivity;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.profile.AboutAppActivity;
import com.belvotia.client.ui.profile.ClientWalletActivity;
import com.belvotia.client.ui.profile.ContactUsActivity;
import com.belvotia.client.ui.profile.PrivacyPolicyActivity;
import com.belvotia.client.ui.splash.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** The profile tab shows the client from the server, opens its screens and logs out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Before
    public void servers() {
        StandInServers.start();
        StandInServers.backend().reset();
    }

    @Test
    public void showsTheClientAndLogsOut() {
        MainActivity main = ProfileScreens.openProfileTab();
        assertEquals(ProfileScreens.SEED_NAME, text(main, R.id.tvUserName));
        // Points read as the number followed by the localized point label; the seeded client has
        // 20.
        assertEquals("20 " + main.getString(R.string.point), text(main, R.id.tvPoints));

        // The token is kept so it can be tried against the server after logout.
        String token = AppRun.prefs().getAuthToken();
        main.findViewById(R.id.logoutLayoutItem).performClick();
        AppRun.waitUntil("the logout", () -> !AppRun.prefs().getLoginStatus());
        assertNull(AppRun.prefs().getAuthToken());
        assertTrue(AppRun.startNext(main) instanceof SplashActivity);
        // the server no longer knows the old token
        AppRun.prefs().setAuthToken(token);
        assertNull(ProfileScreens.serverProfile());
    }

    @Test
    public void rowsOpenTheirScreensAndPaymentOnlyToasts() {
        MainActivity main = ProfileScreens.openProfileTab();
        // Each entry pairs a view id with the screen its click must start; the personal info row
        // and the profile image both open the update screen.
        Object[][] rows = {
                {R.id.personalInfoLayoutItem, UpdateClientInfoActivity.class},
                {R.id.CIProfile, UpdateClientInfoActivity.class},
                {R.id.walletLayoutItem, ClientWalletActivity.class},
                {R.id.aboutLayoutItem, AboutAppActivity.class},
                {R.id.privacyLayoutItem, PrivacyPolicyActivity.class},
                {R.id.contactLayoutItem, ContactUsActivity.class},
        };
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass of the loop sees
            // only its own row's start.
            Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
        main.findViewById(R.id.payementLayoutItem).performClick();
        // The payment row starts nothing and only shows a toast.
        assertTrue(ProfileScreens.nothingStarted(main));
        assertTrue(AppRun.toast() != null);
    }

    @Test
    public void aRefusedProfileShowsTheServerMessage() {
        AppRun.signIn();
        // The rejected token is set after signing in, so the login status stays on while the
        // profile request fails.
        AppRun.prefs().setAuthToken("Bearer not-a-token");
        Activity main = AppRun.start(MainActivity.class, new Intent(AppRun.context(), MainActivity.class).putExtra("position", 3));
        AppRun.waitUntil("the refusal", () -> "Unauthenticated.".equals(AppRun.toast()));
        // The name was never filled from the server.
        assertFalse(ProfileScreens.SEED_NAME.equals(text(main, R.id.tvUserName)));
        assertEquals(android.view.View.GONE, main.findViewById(R.id.spin_kit_profile).getVisibility());
        // On refusal the activity stays open and its spinner is hidden.
        assertFalse(main.isFinishing());
    }
}
