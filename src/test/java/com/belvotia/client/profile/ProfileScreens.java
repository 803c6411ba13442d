package com.belvotia.client.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The profile tab as a signed-in client opens it, and what the tests of this area read back. */
final class ProfileScreens {

    /**
     * The seeded client's name; waiting for it shows that the profile has loaded.
     */
    static final String SEED_NAME = "عميل تجريبي";

    private ProfileScreens() {}

    /** Signs the seeded client in and opens the main screen on the profile tab, its profile loaded. */
    static MainActivity openProfileTab() {
        AppRun.signIn();
        // Position 3 selects the profile tab.
        Intent intent = new Intent(AppRun.context(), MainActivity.class).putExtra("position", 3);
        MainActivity main = AppRun.start(MainActivity.class, intent);
        TextView name = main.findViewById(R.id.tvUserName);
        AppRun.waitUntil("the profile", () -> SEED_NAME.equals(name.getText().toString()));
        return main;
    }

    /** Taps a row of the profile tab and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openRow(MainActivity main, int rowId) {
        main.findViewById(rowId).performClick();
        // Unchecked: the caller's type has to be the row's screen, or the caller's assignment
        // throws ClassCastException.
        return (T) AppRun.startNext(main);
    }

    /** The signed-in client's profile as the server holds it now. */
    static JsonObject serverProfile() {
        Request request = new Request.Builder()
                .url(AppRun.context().getString(R.string.api_base_url) + "profile")
                .header("authorization", AppRun.prefs().getAuthToken())
                .build();
        // A separate client with the stored token, so the result is the server's state and not
        // what the screen shows.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Null when the body has no data member, as when the server refuses the token.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // An I/O failure fails the test instead of being declared by every caller.
            throw new AssertionError(e);
        }
    }

    /** No activity was asked for since the last look. */
    static boolean nothingStarted(Activity from) {
        // Peeking leaves the queue as it is, so a later look still sees the same entries.
        return shadowOf(from).peekNextStartedActivity() == null;
    }
}
