/*
 * Stand-in for the card payment page the app opens in a web view (checkouts/visa/<userId>/<value>).
 * No billing is done: every checkout answers unpaid, sending the page on to a result address that
 * carries status_code and trans_id. Only a test's own call to answerPaidForNextCheckout() makes the
 * next checkout answer "success". The backend credits a wallet only for a paid, unused trans_id.
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Payments {

    /** One checkout the page has answered. */
    public static final class Checkout {
        public final String transId;
        public final String userId;
        public final double value;
        public final String statusCode;
        boolean used;

        Checkout(String transId, String userId, double value, String statusCode) {
            this.transId = transId;
            this.userId = userId;
            this.value = value;
            this.statusCode = statusCode;
        }

        public boolean isPaid() {
            return "success".equals(statusCode);
        }
    }

    private static final Pattern CHECKOUT = Pattern.compile("^/payments/checkouts/visa/([^/]*)/([^/]*)/?$");
    private static final Pattern RESULT = Pattern.compile("^/payments/checkouts/result/?$");

    private final String base;
    private final AtomicInteger counter = new AtomicInteger(1000);
    private final Map<String, Checkout> checkouts = new LinkedHashMap<>();
    private boolean paidNext;

    Payments(String base) {
        this.base = base;
    }

    /** Makes the next checkout, and only that one, answer paid. */
    public synchronized void answerPaidForNextCheckout() {
        paidNext = true;
    }

    public synchronized Checkout lastCheckout() {
        Checkout last = null;
        for (Checkout c : checkouts.values()) last = c;
        return last;
    }

    synchronized Checkout checkout(String transId) {
        return checkouts.get(transId);
    }

    /** Marks a paid checkout as credited; false when unknown, unpaid or already used. */
    synchronized boolean consume(String transId) {
        Checkout c = checkouts.get(transId);
        if (c == null || !c.isPaid() || c.used) return false;
        c.used = true;
        return true;
    }

    synchronized void reset() {
        checkouts.clear();
        paidNext = false;
    }

    synchronized Http.Response handle(Http.Request request) {
        Matcher m = CHECKOUT.matcher(request.path);
        if (m.matches()) {
            double value;
            try {
                value = Double.parseDouble(m.group(2));
            } catch (NumberFormatException e) {
                value = 0;
            }
            String transId = "TRX" + counter.incrementAndGet();
            String status = paidNext && value > 0 ? "success" : (value > 0 ? "declined" : "invalid_amount");
            paidNext = false;
            checkouts.put(transId, new Checkout(transId, m.group(1), value, status));
            StandInServers.log("payments: checkout " + transId + " user=" + m.group(1) + " value=" + value + " -> " + status);
            return Http.Response.redirect(base + "payments/checkouts/result?status_code=" + status + "&trans_id=" + transId);
        }
        if (RESULT.matcher(request.path).matches()) {
            Checkout c = checkouts.get(request.query.get("trans_id"));
            String text = c == null ? "Unknown payment" : (c.isPaid() ? "Payment accepted" : "Payment not completed");
            return Http.Response.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text + "</title></head>"
                    + "<body><h1>" + text + "</h1>" + (c == null ? "" : "<p>" + c.value + " (" + c.statusCode + ", " + c.transId + ")</p>")
                    + "</body></html>");
        }
        return Http.Response.html(404, "<html><body>Not found</body></html>");
    }
}
