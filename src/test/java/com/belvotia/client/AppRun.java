package com.belvotia.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.belvotia.client.models.user.UserResponse;
import com.belvotia.client.preferences.SharedPrefManager;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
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
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while of app time (animations, delays). */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Starts the activity that the last one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf((android.app.Application) context()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Signs the seeded client in through the API, and saves the login as the OTP screen does. */
    public static void signIn() {
        StandInServers.start();
        post("send_login_code", "{\"phonecode\":\"" + PHONE_CODE + "\",\"phone\":\"" + PHONE + "\",\"user_type\":\"client\"}");
        String code = StandInServers.backend().lastCode(PHONE_CODE, PHONE);
        String body = post("login", "{\"code\":\"" + code + "\",\"phonecode\":\"" + PHONE_CODE + "\",\"phone\":\"" + PHONE
                + "\",\"type\":\"android\",\"user_type\":\"client\"}");
        UserResponse user = new Gson().fromJson(body, UserResponse.class);
        SharedPrefManager prefs = prefs();
        prefs.setUserData(user.getData());
        prefs.setAuthToken("Bearer " + user.getData().getToken());
        prefs.setLoginStatus(true);
    }

    private static String post(String path, String json) {
        Request request = new Request.Builder()
                .url(context().getString(R.string.api_base_url) + path)
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new AssertionError(path + " answered " + response.code());
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
