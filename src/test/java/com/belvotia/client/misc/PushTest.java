/*
 * Feeds the pushes that the backend queued for the signed-in phone into MyFirebaseMessagingService
 * and checks what the service does with them. It either posts a notification whose content intent
 * opens the screen for that push, or, when the screen concerned is on top, sends a local broadcast
 * and posts nothing. Before delivering, each test calls onTop to set which activity
 * ActivityManager reports on top of the app's task. The posted and opens helpers read back the
 * notifications and their intents through Robolectric shadows.
 */
package com.belvotia.client.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.belvotia.client.AppRun;
import com.belvotia.client.fcm.MyFirebaseMessagingService;
import com.belvotia.client.ui.chat.ChatOrderActivity;
import com.belvotia.client.ui.splash.SplashActivity;
import com.belvotia.client.ui.order.trip.TripDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppTask;
import stubs.server.StandInServers;

/** Pushes from the backend become a notification opening their screen, or a refresh of the screen on top. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * One service instance, created once per test, receives every push.
     */
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
        AppRun.signIn();
        // create() runs the service's onCreate before any message is delivered.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private void deliverPushes() {
        // Each push's data map becomes a Bundle of strings, the form from which RemoteMessage is
        // built.
        for (Map<String, String> data : StandInServers.backend().takePushes(AppRun.PHONE)) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> e : data.entrySet()) bundle.putString(e.getKey(), e.getValue());
            service.onMessageReceived(new RemoteMessage(bundle));
        }
        // local broadcasts are delivered on the main thread
        AppRun.runFor(100);
    }

    /** The screen the system reports on top of the app's task. */
    private static void onTop(Class<?> screen) {
        // Only topActivity is set on the task info; the other fields keep their defaults.
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = new ComponentName(AppRun.context(), screen);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        ActivityManager manager = (ActivityManager) AppRun.context().getSystemService(Context.ACTIVITY_SERVICE);
        // A single app task is registered and replaces the one set earlier, so the latest onTop
        // call decides which screen counts as on top.
        shadowOf(manager).setAppTasks(Collections.singletonList(task));
    }

    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) AppRun.context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static Intent opens(Notification notification) {
        // The PendingIntent's shadow returns the intent it wraps, which is the intent a tap on the
        // notification would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void tripPushOpensTheTripOrRefreshesTheTripOnTop() {
        int trip = MiscApi.createTrip();
        StandInServers.backend().driverAccept(trip);
        // With the splash screen on top, the trip push is not for the screen in front, so it
        // becomes a notification.
        onTop(SplashActivity.class);
        deliverPushes();
        assertEquals(1, posted().size());
        Intent open = opens(posted().get(0));
        assertEquals(TripDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(trip, open.getIntExtra("trip_id", -1));

        List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(AppRun.context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("trip_changed"));
        // Now the trip screen is on top, so the arrival push is expected to reach it as a
        // trip_changed broadcast.
        onTop(TripDetailsActivity.class);
        StandInServers.backend().driverArrive(trip);
        deliverPushes();
        assertEquals(Collections.singletonList("trip_changed"), received);
        // Still one notification, so the second push posted none.
        assertEquals(1, posted().size());
    }

    @Test
    public void chatAndManagementPushesOpenTheirScreens() {
        int trip = MiscApi.createTrip();
        // The second argument, 501, is expected back as receiver_id in the chat intent below.
        StandInServers.backend().driverAccept(trip, 501);
        // Discards the pushes from the acceptance, so the first posted notification is the chat
        // one.
        StandInServers.backend().takePushes(AppRun.PHONE);
        onTop(SplashActivity.class);

        StandInServers.backend().driverSendsMessage(trip, "at the gate");
        deliverPushes();
        Intent chat = opens(posted().get(0));
        assertEquals(ChatOrderActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(trip, chat.getIntExtra("order_id", -1));
        assertEquals(501, chat.getIntExtra("receiver_id", -1));
        // The receiver name is only checked to be non-empty.
        assertTrue(chat.getStringExtra("receiver_name").length() > 0);

        StandInServers.backend().adminNotify(AppRun.PHONE, "news", "a word from us");
        deliverPushes();
        // (two notifications within one second share an id, the later one replacing the first)
        boolean splash = false;
        // Searches all posted notifications, since ids may collide as noted above, for one that
        // opens SplashActivity.
        for (Notification n : posted()) splash |= opens(n).getComponent().getClassName().equals(SplashActivity.class.getName());
        assertTrue(splash);
    }
}
