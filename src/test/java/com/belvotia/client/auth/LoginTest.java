/*
 * Drives the login screen through Robolectric against the StandInServers backend, which each test
 * starts and then resets. Each test opens LoginActivity, waits for its default country code, types
 * a phone number and clicks login. The test then checks one of two outcomes. Either there is an
 * intent for the OTP screen and the backend has recorded a code, or there is a field error or
 * server toast with no next screen and no code. The dialog test shows that the confirmed country
 * code is the one sent with the phone.
 */
package com.belvotia.client.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.authentication.clientRegister.RegisterActivity;
import com.belvotia.client.ui.authentication.login.LoginActivity;
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** Log in with a phone number. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StandInServers.start();
        // Reset after start clears the codes and clients earlier tests left, so `lastCode` and the
        // refusals below see only this test's requests.
        StandInServers.backend().reset();
    }

    /**
     * The country code fills in after the screen opens, so callers wait until its text is
     * non-empty before they read it or send a phone with it.
     */
    private static LoginActivity openLogin() {
        LoginActivity login = AppRun.start(LoginActivity.class, null);
        TextView code = login.findViewById(R.id.tvCountryCodeLogin);
        AppRun.waitUntil("the default country", () -> code.getText().length() > 0);
        return login;
    }

    @Test
    public void phoneLoginSendsCodeAndOpensOtpScreen() {
        LoginActivity login = openLogin();
        assertEquals("+966", ((TextView) login.findViewById(R.id.tvCountryCodeLogin)).getText().toString());

        AuthScreens.type(login, R.id.phone_et_login, AppRun.PHONE);
        login.findViewById(R.id.btnLogin).performClick();

        // awaitNextScreen only peeks, so the intent stays queued; this test reads its extras and
        // does not start the OTP screen.
        Intent otp = AuthScreens.awaitNextScreen(login);
        assertEquals(VerificationOTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals(VerificationOTPActivity.FLAG_SIGN_IN, otp.getStringExtra("flag"));
        assertEquals(AppRun.PHONE, otp.getStringExtra("phone"));
        assertEquals("+966", otp.getStringExtra("phone_code"));
        // A non-null code shows the backend issued a code for exactly this code and phone pair,
        // which the OTP screen would later need.
        assertNotNull(StandInServers.backend().lastCode("+966", AppRun.PHONE));
        assertTrue(AppRun.shown(login, R.id.btnLogin));
    }

    @Test
    public void blankPhoneIsRefusedOnTheFieldAndCreateAccountOpensRegister() {
        LoginActivity login = openLogin();
        // Only spaces: the screen counts this as no phone and sets the field error instead of
        // sending a request.
        AuthScreens.type(login, R.id.phone_et_login, "   ");
        login.findViewById(R.id.btnLogin).performClick();
        // Lets half a second run, so the null check below would catch a request or navigation that
        // happened with a delay.
        AppRun.runFor(500);

        assertEquals(login.getString(R.string.please_write_your_mobile_here), AppRun.error(login, R.id.phone_et_login));
        assertNull(shadowOf(login).peekNextStartedActivity());

        login.findViewById(R.id.create_account_tv).performClick();
        // Unlike the peek above, getNextStartedActivity takes the intent; the queue was empty, so
        // this is the register screen's intent.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countryPickedInTheDialogIsTheOneSentAndARefusalStaysOnTheScreen() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.codeLayout).performClick();
        AppRun.waitUntil("the countries dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping row 1 only selects it; the confirm click below applies it, and then the label
        // shows "+20".
        AppRun.tapRow(dialog.findViewById(R.id.rvCountries), 1);
        dialog.findViewById(R.id.btnCountriesConfirm).performClick();
        assertEquals("+20", ((TextView) login.findViewById(R.id.tvCountryCodeLogin)).getText().toString());

        // The seeded number is Saudi: under +20 the server knows no such client.
        AuthScreens.type(login, R.id.phone_et_login, AppRun.PHONE);
        login.findViewById(R.id.btnLogin).performClick();
        // The refusal comes back from the server, so the test waits for a toast instead of
        // checking at once.
        AppRun.waitUntil("the refusal", () -> AppRun.toast() != null);

        assertEquals("رقم الجوال غير مسجل", AppRun.toast());
        assertNull(shadowOf(login).peekNextStartedActivity());
        // No code under "+966" either, so the default code was not sent in place of the picked
        // one.
        assertNull(StandInServers.backend().lastCode("+966", AppRun.PHONE));
        assertTrue(AppRun.shown(login, R.id.btnLogin));
    }
}
