/*
 * Checks the sign-in branch of VerificationOTPActivity against the backend, which each test
 * resets. The first test goes through the login screen so that the backend issues a real code. It
 * then checks that verifying saves a Bearer token the profile endpoint accepts with 200, and that
 * the code cannot be used again. The other tests open the OTP screen directly with the extras
 * login would send. They check that a short code is refused on the screen and a wrong code by the
 * server. They also check that resend appears once the countdown ends and that the resent code
 * signs in.
 */
package com.belvotia.client.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.authentication.login.LoginActivity;
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPActivity;
import com.belvotia.client.ui.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** Verify the one-time code (the sign-in branch here; the register branch ends RegisterTest). */
@RunWith(RobolectricTestRunner.class)
public class VerifyOtpTest {

    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
    }

    /**
     * Builds the intent with the same three extras login puts on it: flag, phone and phone_code.
     */
    private static VerificationOTPActivity openOtp(String flag) {
        Intent intent = new Intent(AppRun.context(), VerificationOTPActivity.class)
                .putExtra("flag", flag)
                .putExtra("phone", AppRun.PHONE)
                .putExtra("phone_code", AppRun.PHONE_CODE);
        return AppRun.start(VerificationOTPActivity.class, intent);
    }

    @Test
    public void signInCodeSavesTheSessionAndOpensMain() throws Exception {
        LoginActivity login = AppRun.start(LoginActivity.class, null);
        TextView code = login.findViewById(R.id.tvCountryCodeLogin);
        AppRun.waitUntil("the default country", () -> code.getText().length() > 0);
        AuthScreens.type(login, R.id.phone_et_login, AppRun.PHONE);
        login.findViewById(R.id.btnLogin).performClick();
        AuthScreens.awaitNextScreen(login);
        // Starts the OTP screen from the intent login queued, so its extras are the ones login
        // set.
        VerificationOTPActivity otp = AppRun.startNext(login);

        AuthScreens.enterCode(otp, StandInServers.backend().lastCode(AppRun.PHONE_CODE, AppRun.PHONE));
        otp.findViewById(R.id.btnVerify).performClick();

        Intent main = AuthScreens.awaitNextScreen(otp);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The OTP screen finishes itself when it opens main.
        assertTrue(otp.isFinishing());
        assertTrue(AppRun.prefs().getLoginStatus());
        assertEquals(AppRun.PHONE, AppRun.prefs().getUserData().getPhone());
        String token = AppRun.prefs().getAuthToken();
        assertTrue(token, token.startsWith("Bearer "));
        // profileCallWith sends the saved token to the profile endpoint; 200 shows it is a live
        // session, not just a stored string.
        assertEquals(200, AuthScreens.profileCallWith(token));
        // The code is spent.
        assertNull(StandInServers.backend().lastCode(AppRun.PHONE_CODE, AppRun.PHONE));
    }

    @Test
    public void shortCodeFailsOnTheScreenAndAWrongCodeIsRefused() {
        VerificationOTPActivity otp = openOtp(VerificationOTPActivity.FLAG_SIGN_IN);

        // Three digits fill only three of the four boxes; the screen refuses this with a toast
        // before any request.
        AuthScreens.enterCode(otp, "123");
        otp.findViewById(R.id.btnVerify).performClick();
        // Gives a request time to run, so the checks below would see a navigation or a server
        // toast if one happened.
        AppRun.runFor(500);
        assertEquals(otp.getString(R.string.please_write_the_received_code), AppRun.toast());
        assertTrue(AppRun.shown(otp, R.id.btnVerify));

        AuthScreens.enterCode(otp, "0000");
        otp.findViewById(R.id.btnVerify).performClick();
        // Waits until the toast is no longer the local message, which means the server's answer
        // replaced it.
        AppRun.waitUntil("the refusal", () -> !otp.getString(R.string.please_write_the_received_code)
                .equals(AppRun.toast()));

        assertEquals("كود التفعيل غير صحيح", AppRun.toast());
        assertTrue(AppRun.shown(otp, R.id.btnVerify));
        // A refused code leaves login status false, so nothing was saved.
        assertFalse(AppRun.prefs().getLoginStatus());
        assertNull(shadowOf(otp).peekNextStartedActivity());
    }

    @Test
    public void resendShowsAfterTwoMinutesAndItsCodeSignsIn() {
        VerificationOTPActivity otp = openOtp(VerificationOTPActivity.FLAG_SIGN_IN);
        assertFalse(AppRun.shown(otp, R.id.btnResend));
        // At 110 seconds the countdown has not ended; 11 more seconds makes 121, past two minutes,
        // and the resend button appears with the timer at "00:00".
        AppRun.runFor(110_000);
        assertFalse(AppRun.shown(otp, R.id.btnResend));
        AppRun.runFor(11_000);
        assertTrue(AppRun.shown(otp, R.id.btnResend));
        assertEquals("00:00", ((TextView) otp.findViewById(R.id.timerCount)).getText().toString());

        otp.findViewById(R.id.btnResend).performClick();
        // The resend button hides again once a new countdown starts; by then the backend holds a
        // new code for the phone.
        AppRun.waitUntil("the resent code", () -> !AppRun.shown(otp, R.id.btnResend));
        String code = StandInServers.backend().lastCode(AppRun.PHONE_CODE, AppRun.PHONE);
        assertNotNull(code);
        assertNotEquals("00:00", ((TextView) otp.findViewById(R.id.timerCount)).getText().toString());

        AuthScreens.enterCode(otp, code);
        otp.findViewById(R.id.btnVerify).performClick();
        // Waits for the saved login status, which is set on sign-in before the main screen is
        // opened and checked.
        AppRun.waitUntil("the sign-in", () -> AppRun.prefs().getLoginStatus());
        assertEquals(MainActivity.class.getName(), AuthScreens.awaitNextScreen(otp).getComponent().getClassName());
    }
}
