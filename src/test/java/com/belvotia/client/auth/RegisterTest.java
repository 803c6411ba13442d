/*
 * Drives RegisterActivity against the backend, which each test resets. Each test fills in a name
 * and phone, picks a city through its dialog and sets a gender, then clicks register. The full
 * test follows the OTP intent into VerificationOTPActivity and types the code the backend recorded
 * for NEW_PHONE. It then checks that the saved prefs hold the new client's login status, name,
 * city, gender and server id. The other tests check the order of refusals: name, then phone, then
 * city. These come on the screen with no request. A city is cleared when the country changes, and
 * the server refuses a phone that is already registered. A userId of -1 means the backend holds no
 * client for the phone.
 */
package com.belvotia.client.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.models.user.UserModel;
import com.belvotia.client.ui.authentication.clientRegister.RegisterActivity;
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPActivity;
import com.belvotia.client.ui.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** Register a client, then verify its code (the register branch of VerifyOtpTest). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A phone the reset backend has no client for, so `userId(NEW_PHONE)` is -1 until a
     * registration succeeds.
     */
    private static final String NEW_PHONE = "598765432";

    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
    }

    /**
     * Waits for the default country code, which fills in after the screen opens; the tests assert
     * and send it.
     */
    private static RegisterActivity openRegister() {
        RegisterActivity register = AppRun.start(RegisterActivity.class, null);
        TextView code = register.findViewById(R.id.tvCountryCode);
        AppRun.waitUntil("the default country", () -> code.getText().length() > 0);
        return register;
    }

    /** Opens the city picker and confirms the city in row `position`. */
    private static void pickCity(RegisterActivity register, int position) {
        register.findViewById(R.id.etCity).performClick();
        AppRun.waitUntil("the cities dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.tapRow(dialog.findViewById(R.id.rvCities), position);
        dialog.findViewById(R.id.btnCityConfirm).performClick();
    }

    @Test
    public void registerThenVerifyCodeSignsTheNewClientIn() {
        RegisterActivity register = openRegister();
        assertEquals("+966", ((TextView) register.findViewById(R.id.tvCountryCode)).getText().toString());
        AuthScreens.type(register, R.id.etUserName, "سارة");
        AuthScreens.type(register, R.id.phone_et, NEW_PHONE);
        // the pickers open again; a country tapped but not confirmed is not taken
        for (int i = 0; i < 2; i++) {
            register.findViewById(R.id.LLSelectCountry).performClick();
            AppRun.waitUntil("the countries dialog", () -> AppRun.latestDialog() != null && AppRun.latestDialog().isShowing());
            AppRun.tapRow(AppRun.latestDialog().findViewById(R.id.rvCountries), 1);
            AppRun.latestDialog().cancel();
        }
        // Picking row 0 and then row 1 shows that a second confirm replaces the first city; the
        // label then holds row 1's city.
        pickCity(register, 0);
        pickCity(register, 1);
        assertEquals("جدة", ((TextView) register.findViewById(R.id.etCity)).getText().toString());
        ((RadioButton) register.findViewById(R.id.rbFemaleRegister)).setChecked(true);
        register.findViewById(R.id.btnRegister).performClick();

        Intent next = AuthScreens.awaitNextScreen(register);
        assertEquals(VerificationOTPActivity.FLAG_REGISTER, next.getStringExtra("flag"));
        assertEquals(NEW_PHONE, next.getStringExtra("phone"));
        assertEquals("+966", next.getStringExtra("phone_code"));
        // startNext starts the OTP screen from the intent the register screen queued, carrying the
        // flag, phone and phone_code checked above.
        VerificationOTPActivity otp = AppRun.startNext(register);

        // The code is read from the backend record for this new phone, so it is the one the
        // registration request issued.
        AuthScreens.enterCode(otp, StandInServers.backend().lastCode("+966", NEW_PHONE));
        otp.findViewById(R.id.btnVerify).performClick();

        Intent main = AuthScreens.awaitNextScreen(otp);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AppRun.prefs().getLoginStatus());
        UserModel user = AppRun.prefs().getUserData();
        assertEquals("سارة", user.getFullname());
        assertEquals("جدة", user.getCity().getName());
        assertEquals("female", user.getGender());
        // The id saved in prefs must equal the id the backend assigned to NEW_PHONE, which shows
        // the session belongs to the new client.
        assertEquals(StandInServers.backend().userId(NEW_PHONE), (int) user.getId());
    }

    @Test
    public void aCityOfTheEarlierCountryIsNotSentWithANewCountry() {
        RegisterActivity register = openRegister();
        AuthScreens.type(register, R.id.etUserName, "سارة");
        AuthScreens.type(register, R.id.phone_et, NEW_PHONE);
        pickCity(register, 0);
        register.findViewById(R.id.LLSelectCountry).performClick();
        // This wait checks only that the dialog has its list, then confirms row 1, unlike the
        // cancelled taps in the test above.
        AppRun.waitUntil("the countries dialog", () -> AppRun.latestDialog().findViewById(R.id.rvCountries) != null);
        AppRun.tapRow(AppRun.latestDialog().findViewById(R.id.rvCountries), 1);
        AppRun.latestDialog().findViewById(R.id.btnCountriesConfirm).performClick();

        // Confirming another country empties the city picked for the earlier one.
        assertEquals("", AppRun.text(register, R.id.etCity));
        register.findViewById(R.id.btnRegister).performClick();
        // The toast is read right after the click with no wait, so the city check runs on the
        // screen before any request.
        assertEquals(register.getString(R.string.please_choose_city), AppRun.toast());
        AppRun.runFor(500);
        // After half a second the backend still has no client for the phone, so nothing was
        // registered without a city.
        assertEquals(-1, StandInServers.backend().userId(NEW_PHONE));
    }

    @Test
    public void missingOrBadFieldsAreRefusedBeforeAnyRequest() {
        RegisterActivity register = openRegister();
        register.findViewById(R.id.btnRegister).performClick();
        // With every field empty, the name is checked first; its error is set on the name field.
        assertEquals(register.getString(R.string.please_write_your_name_here), AppRun.error(register, R.id.etUserName));

        AuthScreens.type(register, R.id.etUserName, "سارة");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals(register.getString(R.string.please_write_your_mobile_here), AppRun.error(register, R.id.phone_et));

        // A short number, one with a letter and one with the country prefix all get the same phone
        // error; passing the value as the message names the case that fails.
        for (String bad : new String[]{"5987", "59876543a", "+966598765432"}) {
            AuthScreens.type(register, R.id.phone_et, bad);
            register.findViewById(R.id.btnRegister).performClick();
            assertEquals(bad, register.getString(R.string.please_write_your_mobile_here), AppRun.error(register, R.id.phone_et));
        }

        AuthScreens.type(register, R.id.phone_et, NEW_PHONE);
        register.findViewById(R.id.btnRegister).performClick();
        // With a valid name and phone, the missing city is the last refusal, shown as a toast.
        assertEquals(register.getString(R.string.please_choose_city), AppRun.toast());

        AppRun.runFor(500);
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertEquals(-1, StandInServers.backend().userId(NEW_PHONE));
    }

    @Test
    public void aPhoneAlreadyRegisteredIsRefusedByTheServer() {
        RegisterActivity register = openRegister();
        AuthScreens.type(register, R.id.etUserName, "سارة");
        AuthScreens.type(register, R.id.phone_et, AppRun.PHONE);
        pickCity(register, 0);
        register.findViewById(R.id.btnRegister).performClick();
        // The duplicate phone is refused by the server, so the test waits for the toast; the
        // screen stays open with its register button shown.
        AppRun.waitUntil("the refusal", () -> AppRun.toast() != null);

        assertEquals("رقم الجوال مسجل من قبل", AppRun.toast());
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertTrue(AppRun.shown(register, R.id.btnRegister));
    }
}
