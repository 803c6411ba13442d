package com.belvotia.client.profile;

import static com.belvotia.client.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.payement.PaymentActivity;
import com.belvotia.client.ui.profile.ClientWalletActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import stubs.server.Payments;
import stubs.server.StandInServers;

/** The wallet shows the balance and transactions, and is charged through the payment page. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void servers() {
        // Starting must come before backend() is used. The reset gives each test the seeded state,
        // which the first test asserts as a balance of 100.00.
        StandInServers.start();
        StandInServers.backend().reset();
    }

    private static ClientWalletActivity openWallet() {
        MainActivity main = ProfileScreens.openProfileTab();
        ClientWalletActivity wallet = ProfileScreens.openRow(main, R.id.walletLayoutItem);
        // The wait compares the label to the backend value as formatted by balance(). It therefore
        // ends only when the screen shows the server's figure, not merely once the label has some
        // text.
        AppRun.waitUntil("the balance", () -> balance(wallet).equals(text(wallet, R.id.tvWalletSallary)));
        return wallet;
    }

    private static String balance(Activity a) {
        double value = StandInServers.backend().walletOf(AppRun.PHONE);
        // Locale.ROOT keeps the decimal separator a dot whatever the default locale is. For
        // example, 150.0 becomes "150.00 " followed by the currency string.
        return String.format(java.util.Locale.ROOT, "%.2f %s", value, a.getString(R.string.sar));
    }

    /** Opens the charge sheet, types the amount and taps charge. */
    private static Dialog typeAmount(Activity wallet, String amount) {
        wallet.findViewById(R.id.btnAddBalance).performClick();
        // The sheet is taken straight after the click, so this relies on the add-balance button
        // showing its dialog synchronously.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etAmount)).setText(amount);
        sheet.findViewById(R.id.btnCharge).performClick();
        return sheet;
    }

    /**
     * Plays the payment page: opens the payment screen the wallet asked for, loads its checkout address
     * as its web view would (Robolectric's loads nothing), hands the page's final address to the screen's
     * WebViewClient, and returns the screen's answer to the wallet.
     */
    private static void payOnThePage(ClientWalletActivity wallet) throws Exception {
        // nextPaymentRequest consumes the started-for-result queue, so each call only sees
        // requests made after the previous look.
        ShadowActivity.IntentForResult asked = nextPaymentRequest(wallet);
        assertTrue(asked != null);
        PaymentActivity payment = AppRun.start(PaymentActivity.class, asked.intent);
        WebView webView = payment.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        // Robolectric's web view records loadUrl without fetching anything, so the last loaded URL
        // is the checkout address the payment screen chose.
        String checkout = page.getLastLoadedUrl();
        String finalUrl;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(checkout).build()).execute()) {
            finalUrl = response.request().url().toString();
        }
        // The WebViewClient sees the same start-then-finish sequence a real page gives: it starts
        // on the checkout address and finishes on the redirect target.
        page.getWebViewClient().onPageStarted(webView, checkout, null);
        page.getWebViewClient().onPageFinished(webView, finalUrl);
        assertTrue(payment.isFinishing());
        ShadowActivity result = shadowOf(payment);
        // The wallet gets the payment screen's result code and data keyed by the original request
        // intent, the way onActivityResult would be reached. runFor lets the follow-up work run.
        shadowOf(wallet).receiveResult(asked.intent, result.getResultCode(), result.getResultIntent());
        AppRun.runFor(100);
    }

    private static long chargeRequests() {
        return StandInServers.logLines().stream().filter(l -> l.startsWith("http: POST /api/wallets")).count();
    }

    /** The payment screen the wallet asked for since the last look, or null. */
    private static ShadowActivity.IntentForResult nextPaymentRequest(Activity wallet) {
        ShadowActivity.IntentForResult next;
        // Any other screens started for a result are drained and skipped. The loop returns the
        // first payment request, or null once the queue is empty.
        while ((next = shadowOf(wallet).getNextStartedActivityForResult()) != null) {
            if (PaymentActivity.class.getName().equals(next.intent.getComponent().getClassName())) return next;
        }
        return null;
    }

    @Test
    public void chargesAPaidAmountAndShowsTheTransaction() throws Exception {
        ClientWalletActivity wallet = openWallet();
        // The seeded balance is 100.00. With no transactions, the empty placeholder shows and the
        // list is hidden.
        assertEquals("100.00 " + wallet.getString(R.string.sar), text(wallet, R.id.tvWalletSallary));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.emptyLayoutTransactions).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.rvTransaction).getVisibility());

        Dialog sheet = typeAmount(wallet, "50");
        // A valid amount closes the sheet as soon as charge is tapped.
        assertTrue(!sheet.isShowing());
        // This must be set before payOnThePage, so that the next checkout redirects to a paid
        // result.
        StandInServers.payments().answerPaidForNextCheckout();
        payOnThePage(wallet);

        // 100 + 50 = 150. Exact double equality holds here because both amounts are whole numbers.
        AppRun.waitUntil("the charge", () -> StandInServers.backend().walletOf(AppRun.PHONE) == 150.0);
        Payments.Checkout checkout = StandInServers.payments().lastCheckout();
        assertEquals(50.0, checkout.value, 0.0);
        // The checkout carries the backend's user id as a string.
        assertEquals(String.valueOf(StandInServers.backend().userId(AppRun.PHONE)), checkout.userId);
        AppRun.waitUntil("the new balance", () -> ("150.00 " + wallet.getString(R.string.sar)).equals(text(wallet, R.id.tvWalletSallary)));
        RecyclerView rows = wallet.findViewById(R.id.rvTransaction);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.emptyLayoutTransactions).getVisibility());
        // The one row is the charge just made.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void blankAmountAndUnpaidCheckoutChargeNothing() throws Exception {
        ClientWalletActivity wallet = openWallet();
        Dialog sheet = typeAmount(wallet, "");
        // A blank amount puts an error on the field, leaves the sheet open and asks for no payment
        // screen.
        assertEquals(wallet.getString(R.string.please_enter_ammount_to_charg),
                ((EditText) sheet.findViewById(R.id.etAmount)).getError().toString());
        assertTrue(sheet.isShowing());
        assertNull(nextPaymentRequest(wallet));

        ((EditText) sheet.findViewById(R.id.etAmount)).setText("30");
        sheet.findViewById(R.id.btnCharge).performClick();
        // The count is taken after the charge tap but before the unpaid page. A wallet POST made
        // after the failed payment would then raise it.
        long charges = chargeRequests();
        payOnThePage(wallet);
        // The pause gives any late charge request time to reach the log before the counts are
        // compared.
        AppRun.runFor(500);
        assertEquals(100.0, StandInServers.backend().walletOf(AppRun.PHONE), 0.0);
        assertEquals(charges, chargeRequests());
        assertEquals("100.00 " + wallet.getString(R.string.sar), text(wallet, R.id.tvWalletSallary));
    }
}
