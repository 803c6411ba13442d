package com.belvotia.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.belvotia.client.ui.splash.SplashActivity;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.StandInServers;

/**
 * The start command (README): runs the app in its host here, Robolectric, with the stand-in servers on
 * loopback. The Application comes from the manifest, then the launcher activity (SplashActivity) plays
 * its animation and opens the next screen, which is named and written to a screenshot.
 * -Dstart.loggedIn=true first saves the seeded client's login, as the OTP screen does.
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        StandInServers.start();
        // Signs in before the splash starts, so the splash finds the saved login.
        if (Boolean.getBoolean("start.loggedIn")) AppRun.signIn();
        Activity splash = AppRun.start(SplashActivity.class, null);
        System.out.println("[start] " + splash.getClass().getSimpleName() + " shows " + AppRun.visibleTexts(splash));
        // Runs 3 s of looper time so the splash can start the next screen; startNext fails if it
        // has not.
        AppRun.runFor(3_000);
        Activity screen = AppRun.startNext(splash);
        AppRun.runFor(1_000);
        // A condition that is always true runs the looper exactly once.
        AppRun.waitUntil("the screen to settle", () -> true);
        System.out.println("[start] now showing " + screen.getClass().getSimpleName() + ": " + AppRun.visibleTexts(screen));
        // Can be overridden with -Dstart.screenshot.
        String file = System.getProperty("start.screenshot", "target/start-screen.png");
        View root = screen.getWindow().getDecorView();
        // The size is at least 1x1, because createBitmap throws on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot written to " + file);
    }
}
