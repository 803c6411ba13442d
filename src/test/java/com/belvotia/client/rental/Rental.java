package com.belvotia.client.rental;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import java.time.LocalDate;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the rental tests do the way a person does: pick dates and times, tap list rows, read toasts. */
final class Rental {
    private Rental() {}

    private static final java.util.List<Intent> asked = new java.util.ArrayList<>();

    /** Forgets the screens asked for so far (call before each test). */
    static void forget() {
        drain();
        asked.clear();
    }

    private static void drain() {
        Application app = (Application) AppRun.context();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) asked.add(next);
    }

    private static Intent last(Class<? extends Activity> type) {
        drain();
        Intent found = null;
        for (Intent i : asked) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found = i;
        }
        return found;
    }

    /** Waits until the app asks for a screen of that kind, then starts it as the system would. */
    static <T extends Activity> T open(Class<T> type) {
        AppRun.waitUntil("the app to open " + type.getSimpleName(), () -> last(type) != null);
        Intent found = last(type);
        asked.clear();
        return AppRun.start(type, found);
    }

    /** Whether the app has asked for a screen of that kind (without starting it). */
    static boolean opened(Class<? extends Activity> type) {
        return last(type) != null;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.waitUntil("the tap to settle", () -> true);
    }

    /** Taps the field, sets the date picker it opens, and presses OK. */
    static void pickDate(Activity activity, int fieldId, LocalDate date) {
        tap(activity, fieldId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the date to be set", () -> true);
    }

    /** Taps the view, sets the time picker it opens, and presses OK. */
    static void pickTime(View field, int hour, int minute) {
        field.performClick();
        AppRun.waitUntil("the picker to open", () -> true);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the time to be set", () -> true);
    }

    /** Taps row `position` of the list once it is on screen. */
    static void tapRow(RecyclerView list, int position) {
        AppRun.waitUntil("row " + position + " of the list", () -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        AppRun.waitUntil("the tap to settle", () -> true);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the latest toast (the app's toasts are custom views). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder text = new StringBuilder();
        collect(toast.getView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Calls the API as the signed-in client, outside any screen (to set up a reservation). */
    static String post(String path, String json) {
        Request request = new Request.Builder()
                .url(AppRun.context().getString(R.string.api_base_url) + path)
                .header("authorization", AppRun.prefs().getAuthToken())
                .header("Accept", "application/json")
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(path + " answered " + response.code() + " " + body);
            return body;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
