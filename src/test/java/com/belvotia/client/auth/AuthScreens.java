package com.belvotia.client.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the auth tests do on the screens, as a person would. */
final class AuthScreens {
    /**
     * No instances; the auth tests call these helpers statically.
     */
    private AuthScreens() {}

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the code into the OTP boxes, one digit a box. */
    static void enterCode(Activity otp, String code) {
        int[] boxes = {R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4};
        // One box per character, so the code must be at most four long: a fifth character runs
        // past boxes and throws. A shorter code leaves the later boxes as they were.
        for (int i = 0; i < code.length(); i++) type(otp, boxes[i], code.substring(i, i + 1));
    }

    /** Waits until the activity asked for another screen, and returns that request without taking it. */
    static Intent awaitNextScreen(Activity from) {
        AppRun.waitUntil("a next screen from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        // Peek leaves the intent queued, so a later startNext or getNextStartedActivity still
        // finds it.
        return shadowOf(from).peekNextStartedActivity();
    }

    /** The HTTP code the API gives an authed call with this saved token (200 when it is a live session). */
    static int profileCallWith(String authorization) throws Exception {
        Request request = new Request.Builder()
                .url(AppRun.context().getString(R.string.api_base_url) + "profile")
                .header("authorization", authorization)
                .build();
        // try-with-resources closes the response so its body and connection are released.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
