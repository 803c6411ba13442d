package com.belvotia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.belvotia.client.app.AppController;
import com.belvotia.client.ui.authentication.login.LoginActivity;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.main.fragments.ClientHomeFragment;
import com.belvotia.client.ui.main.fragments.ClientOrdersFragment;
import com.belvotia.client.ui.main.fragments.ClientProfileFragment;
import com.belvotia.client.ui.splash.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** The app starts as its host starts it, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void servers() {
        StandInServers.start();
        // The reset clears data left by an earlier test's sign-in or orders.
        StandInServers.backend().reset();
    }

    @Test
    public void splashOpensLoginWhenNobodyIsLoggedIn() {
        // The test runner builds the application from the manifest, so this confirms AppController
        // is the class registered there.
        assertTrue(AppRun.context() instanceof AppController);
        Activity splash = AppRun.start(SplashActivity.class, null);
        // Runs three seconds of app time so the splash's timed steps finish before the next
        // started activity is read.
        AppRun.runFor(3_000);
        Activity next = AppRun.startNext(splash);
        assertTrue(next instanceof LoginActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensTheHomeTabWithASavedLogin() {
        AppRun.signIn();
        Activity splash = AppRun.start(SplashActivity.class, null);
        AppRun.runFor(3_000);
        Activity next = AppRun.startNext(splash);
        assertTrue(next instanceof MainActivity);
        assertTrue(shownTab(next) instanceof ClientHomeFragment);
        assertEquals(View.VISIBLE, next.findViewById(R.id.HomeDotView).getVisibility());
    }

    @Test
    public void positionExtraPicksTheTabAndBackGoesHomeThenExits() {
        AppRun.signIn();
        // Starts at 3 so the later check shows that opening the orders tab writes 1.
        AppRun.prefs().setCurrentSelectedCategoryType(3);
        Intent intent = new Intent(AppRun.context(), MainActivity.class).putExtra("position", 3);
        MainActivity main = AppRun.start(MainActivity.class, intent);
        assertTrue(shownTab(main) instanceof ClientProfileFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.profileDotView).getVisibility());

        main.findViewById(R.id.orders_nav_item).performClick();
        AppRun.runFor(500);
        assertTrue(shownTab(main) instanceof ClientOrdersFragment);
        assertEquals(Integer.valueOf(1), AppRun.prefs().getCurrentSelectedCategoryType());

        // The first back press from a non-home tab returns to the home tab and keeps the activity
        // open. Only the second back press finishes it.
        main.onBackPressed();
        AppRun.runFor(500);
        assertTrue(shownTab(main) instanceof ClientHomeFragment);
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The tab on screen is the nav host fragment's primary navigation fragment.
     */
    private static Fragment shownTab(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.client_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
