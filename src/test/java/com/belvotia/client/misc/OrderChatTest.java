/*
 * Exercises ChatOrderActivity for one order whose driver 501 has accepted it: loading history,
 * sending text, location, image and voice messages, and receiving the driver's messages while the
 * screen is open. setUp resets the backend, signs in, creates a trip through MiscApi and has the
 * driver accept it. Each test that needs the screen opens it through openChat, which keeps the
 * controller in screen. leaveTheChat tears that controller down after each test, and a test that
 * destroys the screen itself sets screen to null so the teardown is skipped. lastSentIs and chatId
 * read the raw messages the backend holds for the order.
 */
package com.belvotia.client.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.chat.ChatOrderActivity;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import stubs.server.StandInServers;

/** The chat of an order with its driver: history, sending, and live messages over the socket. */
@RunWith(RobolectricTestRunner.class)
public class OrderChatTest {
    /**
     * Used both as the accepting driver and as the chat's receiver_id, so the two always agree.
     */
    private static final int DRIVER = 501;
    private int trip;
    /**
     * Null until openChat runs; leaveTheChat only tears down a screen that is set.
     */
    private ActivityController<ChatOrderActivity> screen;

    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
        AppRun.signIn();
        trip = MiscApi.createTrip();
        StandInServers.backend().driverAccept(trip, DRIVER);
    }

    @After
    public void leaveTheChat() {
        // leaving the screen closes its socket (the socket is one shared instance)
        if (screen != null) screen.pause().stop().destroy();
    }

    private ChatOrderActivity openChat() {
        Intent intent = new Intent(AppRun.context(), ChatOrderActivity.class)
                .putExtra("order_id", trip).putExtra("receiver_id", DRIVER).putExtra("receiver_name", "driver");
        // setup takes the activity through create, start and resume. Idling the main looper then
        // runs its posted work before the test goes on.
        screen = Robolectric.buildActivity(ChatOrderActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    /**
     * Looks only at the newest raw message stored for the order and returns false when there is
     * none. A null text skips the content check.
     */
    private static boolean lastSentIs(int order, String type, String text) {
        List<String> messages = StandInServers.backend().chatMessages(order);
        if (messages.isEmpty()) return false;
        String last = messages.get(messages.size() - 1);
        // For example, lastSentIs(trip, "location", "24.7,46.6") needs the last entry's JSON text
        // to contain "message_type":"location" and that coordinate pair.
        return last.contains("\"message_type\":\"" + type + "\"") && (text == null || last.contains(text));
    }

    @Test
    public void showsHistorySendsTextAndReceivesTheDriversMessageLive() {
        // Sent before the screen opens, so this message arrives as the one row of history.
        StandInServers.backend().driverSendsMessage(trip, "at the gate");
        ChatOrderActivity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.rvMessages);
        AppRun.waitUntil("the history", () -> MiscApi.count(messages) == 1);
        // The channel name is built from the chat id of the first stored message. The live message
        // later is only sent once the screen has joined the channel.
        AppRun.waitUntil("the chat channel", () -> StandInServers.sockets().memberCount("private-belvotia-chat." + chatId()) == 1);

        // nothing typed: no send button, only the voice one
        assertEquals(View.GONE, chat.findViewById(R.id.sendMessage).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.sendVoice).getVisibility());

        EditText input = chat.findViewById(R.id.etChatNewMessage);
        input.setText("coming now");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.sendMessage).getVisibility());
        chat.findViewById(R.id.sendMessage).performClick();
        // The input is cleared as soon as send is tapped, before the server has the message.
        assertEquals("", input.getText().toString());
        AppRun.waitUntil("the message on the server", () -> lastSentIs(trip, "text", "coming now"));
        AppRun.waitUntil("the sent message on screen", () -> MiscApi.count(messages) == 2);

        StandInServers.backend().driverSendsMessage(trip, "see you");
        // The third row has to appear with no further action on the screen, so it comes in live.
        AppRun.waitUntil("the driver's message on screen", () -> MiscApi.count(messages) == 3);
        assertTrue(chat.findViewById(R.id.sendMessage).isEnabled());
    }

    @Test
    public void sendsAPickedLocationAndRefusesAPointWithoutOne() {
        ChatOrderActivity chat = openChat();
        // The loading layout going away marks the end of the empty history load.
        AppRun.waitUntil("the empty history", () -> chat.findViewById(R.id.loadingLayoutAllMessages).getVisibility() == View.GONE);

        chat.findViewById(R.id.takeAttach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llSendLocation).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // A 0.0, 0.0 result counts as no location: the failed_location toast shows and the map
        // preview stays hidden.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("lat", 0.0).putExtra("lng", 0.0));
        assertEquals(chat.getString(R.string.failed_location), AppRun.toast());
        assertEquals(View.GONE, chat.findViewById(R.id.layout_map_before_send).getVisibility());

        // The same request intent is answered again, this time with a name and real coordinates.
        // The preview then shows, and sending posts a location message whose text holds "lat,lng".
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("place_name", "gate").putExtra("lat", 24.7).putExtra("lng", 46.6));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_map_before_send).getVisibility());
        chat.findViewById(R.id.sendMessage).performClick();
        AppRun.waitUntil("the location on the server", () -> lastSentIs(trip, "location", "24.7,46.6"));
        AppRun.waitUntil("the preview closed", () -> chat.findViewById(R.id.layout_map_before_send).getVisibility() == View.GONE);
    }

    @Test
    public void sendsAPickedImage() throws Exception {
        ChatOrderActivity chat = openChat();
        AppRun.waitUntil("the empty history", () -> chat.findViewById(R.id.loadingLayoutAllMessages).getVisibility() == View.GONE);
        // A real PNG file, so the screen has an image to decode for its preview.
        File picture = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        // The image preview stays hidden until an image is picked.
        assertEquals(View.GONE, chat.findViewById(R.id.layout_send_image).getVisibility());
        chat.findViewById(R.id.takeImage).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_send_image).getVisibility());
        chat.findViewById(R.id.sendMessage).performClick();
        // The stored message must point under the uploads folder for this trip's id.
        AppRun.waitUntil("the image on the server", () -> lastSentIs(trip, "image", "/media/uploads/chats/" + trip + "/"));
        AppRun.waitUntil("the preview closed", () -> chat.findViewById(R.id.layout_send_image).getVisibility() == View.GONE);
    }

    @Test
    public void eachVoiceNotePlaysItsOwnSound() {
        // Every MediaPlayer the screen creates is collected for inspection. Each source reports a
        // 5000 ms duration and no preparation delay.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Both notes are posted through the API before the screen opens, so they arrive as
        // history. The first note's address is kept to match a player's data source.
        String first = sendVoice();
        sendVoice();
        ChatOrderActivity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.rvMessages);
        AppRun.waitUntil("the two voice notes", () -> MiscApi.count(messages) == 2);

        // the newest is on top: play it, then tap the first one's button
        AppRun.row(messages, 0).findViewById(R.id.ibPlayMyAudio).performClick();
        AppRun.waitUntil("the newest playing", () -> players.stream().anyMatch(MediaPlayer::isPlaying));
        // Tapping the other row's button must start the player whose data source is the first
        // note's address.
        AppRun.row(messages, 1).findViewById(R.id.ibPlayMyAudio).performClick();
        AppRun.waitUntil("the first one playing", () -> players.stream().anyMatch(player -> player.isPlaying()
                && shadowOf(player).getDataSource().equals(DataSource.toDataSource(first))));

        // leaving the chat frees every player, and the seek bar stops asking the released one
        screen.pause().stop().destroy();
        screen = null;
        // 1500 ms of run time after destroy lets any seek-bar update still scheduled fire. Every
        // collected player must then be in the END state that release leaves it in.
        AppRun.runFor(1500);
        assertTrue(players.stream().allMatch(player -> shadowOf(player).getState() == ShadowMediaPlayer.State.END));
    }

    @Test
    public void aRecordedNoteOnceAllowedPausesAndGoesOnFromThere() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Granting RECORD_AUDIO lets the touch start recording without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatOrderActivity chat = openChat();
        View record = chat.findViewById(R.id.sendVoice);
        // the record button is held for more than the 1.5 s that a note needs
        chat.onTouch(record, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        try {
            // Thread.sleep lets real time pass; the MotionEvents themselves carry event times of 0
            // and 2000 ms.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        chat.onTouch(record, MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0, 0, 0));
        // A hold this long keeps the note, so its preview layout shows.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_note_layout).getVisibility());

        View play = chat.findViewById(R.id.ibChatMessagesMineItemVoice);
        // Play, let 1.5 s run, then pause. The last player created belongs to the preview, and a
        // third tap must resume it from at least 1500 ms rather than from the start.
        play.performClick();
        AppRun.runFor(1500);
        play.performClick();
        MediaPlayer player = players.get(players.size() - 1);
        assertFalse(player.isPlaying());
        play.performClick();
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() >= 1500);
    }

    /** The client sends a voice note through the API, as the chat screen does; returns its sound's address. */
    private String sendVoice() {
        // Posts a form part named "message" to the chats endpoint with message_type=sound, then
        // reads the sound's address from data.message in the JSON reply.
        String body = AppRun.postForm("chats?order_id=" + trip + "&receiver_id=" + DRIVER + "&message_type=sound", "message");
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("message").getAsString();
    }

    private int chatId() {
        // Needs at least one stored message, since the chat id is read from the first one and
        // get(0) throws on an empty chat.
        List<String> all = StandInServers.backend().chatMessages(trip);
        return com.google.gson.JsonParser.parseString(all.get(0)).getAsJsonObject().get("chat_id").getAsInt();
    }
}
