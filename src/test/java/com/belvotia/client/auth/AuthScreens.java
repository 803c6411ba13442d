package com.belvotia.client.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.shadows.ShadowToast;

/** What the auth tests do on the screens, as a person would, and what they read back. */
final class AuthScreens {
    private AuthScreens() {}

    /** The text of the last toast (the app's own toasts carry a custom view), or null. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        for (int id : new int[]{R.id.tvToastMessage3, R.id.tvToastMessage, R.id.tvToastMessage2}) {
            TextView text = toast.getView().findViewById(id);
            if (text != null) return text.getText().toString();
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static CharSequence errorOf(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Types the code into the OTP boxes, one digit a box. */
    static void enterCode(Activity otp, String code) {
        int[] boxes = {R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4};
        for (int i = 0; i < code.length(); i++) type(otp, boxes[i], code.substring(i, i + 1));
    }

    /** Waits until the activity asked for another screen, and returns that request without taking it. */
    static Intent awaitNextScreen(Activity from) {
        AppRun.waitUntil("a next screen from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Taps row `position` of a picker list shown in a dialog. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The HTTP code the API gives an authed call with this saved token (200 when it is a live session). */
    static int profileCallWith(String authorization) throws Exception {
        Request request = new Request.Builder()
                .url(AppRun.context().getString(R.string.api_base_url) + "profile")
                .header("authorization", authorization)
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
