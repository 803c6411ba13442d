package com.belvotia.client.rental;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import com.belvotia.client.AppRun;
import java.time.LocalDate;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** What the rental tests do the way a person does: open the screens the app asks for, pick dates and times. */
final class Rental {
    private Rental() {}

    /**
     * Requests for screens are taken off the application's queue once, so they are kept here to be
     * searched more than once.
     */
    private static final java.util.List<Intent> asked = new java.util.ArrayList<>();

    /** Before each test: fresh server state, the seeded client signed in, no screen asked for yet. */
    static void freshSession() {
        StandInServers.start();
        StandInServers.backend().reset();
        AppRun.signIn();
        // Discards screens asked for during sign-in or by an earlier test, so that open never
        // returns one of them.
        drain();
        asked.clear();
    }

    private static void drain() {
        Application app = (Application) AppRun.context();
        // getNextStartedActivity removes each intent it returns; every one is moved into asked.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) asked.add(next);
    }

    private static Intent last(Class<? extends Activity> type) {
        drain();
        Intent found = null;
        for (Intent i : asked) {
            // A later match replaces an earlier one, so the newest request of that kind wins.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found = i;
        }
        return found;
    }

    /** Waits until the app asks for a screen of that kind, then starts it as the system would. */
    static <T extends Activity> T open(Class<T> type) {
        AppRun.waitUntil("the app to open " + type.getSimpleName(), () -> last(type) != null);
        Intent found = last(type);
        // Cleared so that a later open of the same kind waits for a new request instead of reusing
        // this one.
        asked.clear();
        return AppRun.start(type, found);
    }

    /** Whether the app has asked for a screen of that kind (without starting it). */
    static boolean opened(Class<? extends Activity> type) {
        // Unlike open, this leaves asked as it is.
        return last(type) != null;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is already true; the call is there for waitUntil's own pass, not for a
        // state.
        AppRun.waitUntil("the tap to settle", () -> true);
    }

    /** Taps the field, sets the date picker it opens, and presses OK. */
    static void pickDate(Activity activity, int fieldId, LocalDate date) {
        tap(activity, fieldId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0 and LocalDate months from 1; March, month 3, is
        // passed as 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the date to be set", () -> true);
    }

    /** Taps the view, sets the time picker it opens, and presses OK. */
    static void pickTime(View field, int hour, int minute) {
        field.performClick();
        // The picker is looked up only after this pass, once the click has had a chance to show
        // it.
        AppRun.waitUntil("the picker to open", () -> true);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the time to be set", () -> true);
    }
}
