package com.belvotia.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.belvotia.client.models.user.UserResponse;
import com.belvotia.client.preferences.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServers;

/** Runs the app as its host does, against the stand-in servers: shared by the start command and the tests. */
public final class AppRun {
    /** The client the seed data holds. */
    public static final String PHONE_CODE = "+966";
    public static final String PHONE = "512345678";

    private AppRun() {}

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPrefManager prefs() {
        return new SharedPrefManager(context());
    }

    /** Lets the main looper run, and the servers answer, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is in real time, since server answers arrive outside the looper's clock.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            // Posted work runs before the check, so the condition sees its effects.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // A short pause lets responses arrive before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while of app time (animations, delays). */
    public static void runFor(long millis) {
        // idleFor moves the looper's clock forward, so delayed posts run without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Starts the activity that the last one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A start made from a non-activity context with FLAG_ACTIVITY_NEW_TASK is recorded on the
        // application instead.
        if (next == null) next = shadowOf((android.app.Application) context()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        try {
            // The cast is unchecked, so a T that does not match the started class fails at the
            // caller, not here.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs whatever those steps posted.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Signs the seeded client in through the API, and saves the login as the OTP screen does. */
    public static void signIn() {
        StandInServers.start();
        send("send_login_code", "{\"phonecode\":\"" + PHONE_CODE + "\",\"phone\":\"" + PHONE + "\",\"user_type\":\"client\"}", null);
        String code = StandInServers.backend().lastCode(PHONE_CODE, PHONE);
        String body = send("login", "{\"code\":\"" + code + "\",\"phonecode\":\"" + PHONE_CODE + "\",\"phone\":\"" + PHONE
                + "\",\"type\":\"android\",\"user_type\":\"client\"}", null);
        UserResponse user = new Gson().fromJson(body, UserResponse.class);
        SharedPrefManager prefs = prefs();
        prefs.setUserData(user.getData());
        // Saved with its Bearer prefix, because post sends the stored value whole as the
        // authorization header.
        prefs.setAuthToken("Bearer " + user.getData().getToken());
        prefs.setLoginStatus(true);
    }

    /** Calls the API as the signed-in client, outside any screen (to set up orders); returns the answer's body. */
    public static String post(String path, String json) {
        // Needs signIn first, so that a token has been saved.
        return send(path, json, prefs().getAuthToken());
    }

    /** As post, with a form: a small file as part `filePart`, then the fields as name, value, name, value... */
    public static String postForm(String path, String filePart, String... fields) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(filePart, "file.bin", RequestBody.create(new byte[]{1}, MediaType.get("application/octet-stream")));
        // Fields go in pairs, so an odd count throws on the last name.
        for (int i = 0; i < fields.length; i += 2) form.addFormDataPart(fields[i], fields[i + 1]);
        return send(path, form.build(), prefs().getAuthToken());
    }

    private static String send(String path, String json, String authorization) {
        return send(path, RequestBody.create(json, MediaType.get("application/json")), authorization);
    }

    private static String send(String path, RequestBody content, String authorization) {
        Request.Builder request = new Request.Builder()
                .url(context().getString(R.string.api_base_url) + path)
                .post(content);
        if (authorization != null) request.header("authorization", authorization);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The body is read before the status check, so a failure message carries the server's
            // answer.
            String body = response.body().string();
            // Any status outside 200-299 fails the run, reporting the path, code and body.
            if (!response.isSuccessful()) throw new AssertionError(path + " answered " + response.code() + " " + body);
            return body;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The order as the server holds it now. */
    public static JsonObject order(int id) {
        return JsonParser.parseString(StandInServers.backend().orderJson(id)).getAsJsonObject();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), true, texts);
        return texts;
    }

    /** The texts of all text views in the view, shown or not, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, false, texts);
        return texts;
    }

    private static void collect(View view, boolean shownOnly, List<String> texts) {
        // A hidden view hides its whole subtree; both GONE and INVISIBLE count as hidden.
        if (shownOnly && view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Without shownOnly every text is kept as it is, blank ones included; with it, blank
            // ones are dropped and the rest are trimmed.
            if (!shownOnly) texts.add(text);
            else if (text.trim().length() > 0) texts.add(text.trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks depth first, parent before children, which gives layout order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), shownOnly, texts);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Only the view's own flag is checked, not whether a parent is hidden.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the latest toast (the app's toasts carry it in their own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast without its own view carries its text in the shadow.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return String.join("", texts(toast.getView()));
    }

    /** Row `position` of a shown list, once it is there, scrolled to and laid out as a person would see it. */
    public static View row(RecyclerView list, int position) {
        waitUntil("row " + position + " of the list", () -> {
            list.scrollToPosition(position);
            // Measured and laid out at 1080x1920 on every try, so the holder gets bound without
            // waiting for a window layout pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again here, because the condition only reports that the holder exists.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps row `position` of a shown list once it is there. */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // Runs the work the click posted.
        ShadowLooper.idleMainLooper();
    }
}
