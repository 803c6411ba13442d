/*
 * Opens the about screen and the privacy policy screen from the profile tab, waits until each
 * shows the text the backend returns, then checks that its loading container is hidden. The
 * backend is reset before each test, and ProfileScreens.openProfileTab signs in.
 */
package com.belvotia.client.profile;

import static com.belvotia.client.AppRun.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** The about and privacy policy screens show the server's texts. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndPolicyTest {

    /**
     * Both texts are compared with equals, so they must match the served text exactly.
     */
    private static final String ABOUT = "تطبيق لتوصيل الأشخاص والطلبات وحجز الغرف واستئجار الدراجات.";
    private static final String POLICY = "نحفظ بياناتك لتنفيذ طلباتك فقط ولا نشاركها مع أي طرف آخر.";

    @Before
    public void servers() {
        StandInServers.start();
        StandInServers.backend().reset();
    }

    @Test
    public void aboutShowsTheServersText() {
        MainActivity main = ProfileScreens.openProfileTab();
        Activity about = ProfileScreens.openRow(main, R.id.aboutLayoutItem);
        AppRun.waitUntil("the about text", () -> ABOUT.equals(text(about, R.id.textAbout)));
        // The loading container is gone once the text has arrived.
        assertEquals(View.GONE, about.findViewById(R.id.loadingContainerAbout).getVisibility());
    }

    @Test
    public void privacyPolicyShowsTheServersText() {
        MainActivity main = ProfileScreens.openProfileTab();
        Activity policy = ProfileScreens.openRow(main, R.id.privacyLayoutItem);
        AppRun.waitUntil("the policy text", () -> POLICY.equals(text(policy, R.id.textPolicy)));
        assertEquals(View.GONE, policy.findViewById(R.id.loadingContainerPrivacy).getVisibility());
    }
}
