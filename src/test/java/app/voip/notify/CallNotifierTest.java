/*
 * Sends doorbell call messages through FirebaseMessaging.deliverMessage and checks the app's
 * answer by event age, foreground state, overlay permission and lock state. call builds the
 * device_voip JSON with a UTC created_at ageMs in the past, and deliver sets
 * AppLifecycle.inBackground, delivers, and idles the main looper. A fresh background call posts a
 * notification, or, with overlay permission, starts DeviceCallActivity directly; callScreen sets
 * the keyguard, gives the ring resource a media length, grants overlays and returns the started
 * intent. app.voipMessage is state that a delivered call sets and that decline or an ignored call
 * leaves null.
 */
package app.voip.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.dalronex.usmartgo.USmartGoApp;
import com.dalronex.usmartgo.common.AppLifecycle;
import com.dalronex.usmartgo.ui.deviceCall.DeviceCallActivity;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.dalronex.usmartgo.ui.main.MainFragmentTest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.kwikset.apac.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

/** A doorbell call through the push stand-in: notification or call screen, ring, answer, decline, expiry. */
@RunWith(LoopbackPageRunner.class)
public class CallNotifierTest {
    private final USmartGoApp app = ApplicationProvider.getApplicationContext();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    /**
     * Nothing answers at this address, so snapshot loading fails.
     */
    private static final String SNAPSHOT = "http://127.0.0.1:1/snap.jpg";

    /** The device_voip JSON of an event made ageMs ago; the snapshot server is down. */
    private static String call(long ageMs, String event, String image) {
        // Writes UTC with a literal Z; Locale.US keeps the digits ASCII. The age is measured from
        // the wall clock.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "{\"device\":{\"id\":\"D1\",\"name\":\"Front door\"},\"event\":{\"name\":\"" + event + "\",\"created_at\":\""
                + utc.format(new Date(System.currentTimeMillis() - ageMs))
                + "\",\"image\":{\"uri\":\"" + image + "\",\"orientation\":1}}}";
    }

    private void deliver(long ageMs, boolean inBackground) {
        deliver(call(ageMs, "doorbell_press", SNAPSHOT), inBackground);
    }

    private void deliver(String call, boolean inBackground) {
        // A static flag that the message handling reads, set before delivery.
        AppLifecycle.inBackground = inBackground;
        FirebaseMessaging.getInstance().deliverMessage(app, new RemoteMessage.Builder("server").addData("device_voip", call).build());
        ShadowLooper.idleMainLooper();
    }

    private Notification awaitNotification() throws InterruptedException {
        // Polls up to 50 × 100 ms, about 5 s, then reads notification id 1.
        for (int i = 0; i < 50 && notifications.getAllNotifications().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return notifications.getNotification(1);
    }

    @Test
    public void backgroundCallNotifiesOrWithOverlayOpensTheCallScreen() throws Exception {
        deliver(5_000, true);
        Notification n = awaitNotification();
        assertEquals("IOT_DEVICE_VOIP", n.getChannelId());
        assertEquals("Someone is at the door", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Front door", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Timeout tracks the one-minute window: a call 5 s old gets at most 60_000 − 5_000 =
        // 55_000 ms; the lower bound allows for elapsed test time.
        assertTrue(String.valueOf(n.getTimeoutAfter()), n.getTimeoutAfter() > 50_000 && n.getTimeoutAfter() <= 55_000);
        Intent content = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DeviceCallActivity.class.getName(), content.getComponent().getClassName());
        // The message is kept on the app object for the call screen.
        assertEquals("D1", app.voipMessage.getDevice().getId());
        // An event with no string of its own still notifies, untitled.
        app.getSystemService(NotificationManager.class).cancelAll();
        deliver(call(5_000, "unknown_event", SNAPSHOT), true);
        assertNull(awaitNotification().extras.getCharSequence(Notification.EXTRA_TITLE));

        // With overlay permission, the call screen starts directly and carries the message as
        // parcelable "voip_msg" in the "data" bundle.
        ShadowSettings.setCanDrawOverlays(true);
        deliver(5_000, true);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceCallActivity.class.getName(), screen.getComponent().getClassName());
        assertNotNull(screen.getBundleExtra("data").getParcelable("voip_msg"));
    }

    private Intent callScreen(boolean locked, String call) {
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(locked);
        // ShadowMediaPlayer needs media info for the ring resource's data source, here 3000 ms
        // long with no preparation delay, before it can play it.
        Uri ring = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.ring);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ring), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowSettings.setCanDrawOverlays(true);
        deliver(call, true);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void callScreenRingsAndAnswerOpensTheDevicePageAndDeclineFinishes() {
        List<MediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer created, so the ring player can be found.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        DeviceCallActivity call = Robolectric.buildActivity(DeviceCallActivity.class, callScreen(false, call(1_000, "doorbell_press", SNAPSHOT))).setup().get();
        assertEquals("Someone is at the door", ((TextView) call.findViewById(R.id.dev_call_title)).getText().toString());
        assertTrue(players.stream().anyMatch(p -> p.isPlaying() && p.isLooping()));
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());

        // Answer finishes the call screen and starts an intent that, given to MainActivity, opens
        // the device page with auto=true.
        call.findViewById(R.id.btn_answer).performClick();
        assertTrue(call.isFinishing());
        Intent answer = shadowOf(call).getNextStartedActivity();
        MainFragment main = (MainFragment) MainFragmentTest.start(Robolectric.buildActivity(MainActivity.class, answer));
        assertTrue(main.bridgeWebview.getUrl(), main.bridgeWebview.getUrl().endsWith("/devices/D1?auto=true"));

        // Same call with the keyguard locked this time.
        DeviceCallActivity declined = Robolectric.buildActivity(DeviceCallActivity.class, callScreen(true, call(1_000, "doorbell_press", SNAPSHOT))).setup().get();
        declined.findViewById(R.id.btn_decline).performClick();
        assertTrue(declined.isFinishing());
        // Decline starts nothing and clears app.voipMessage.
        assertNull(shadowOf(declined).getNextStartedActivity());
        assertNull(app.voipMessage);
    }

    @Test
    public void oldOrForegroundCallShowsNothingAndTheScreenClosesAtTheMinute() {
        // 61 s is past the one-minute window, and a 5 s call in the foreground shows nothing
        // either.
        deliver(61_000, true);
        deliver(5_000, false);
        assertTrue(notifications.getAllNotifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(app.voipMessage);

        // An event with no string of its own and a snapshot address that is no URL still rings.
        DeviceCallActivity call = Robolectric.buildActivity(DeviceCallActivity.class, callScreen(true, call(1_000, "unknown_event", "snap"))).setup().get();
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // The call was 1 s old: after 57 s more it is 58 s old and the screen stays; after 3 s
        // more it is 61 s old and the screen has finished.
        ShadowLooper.idleMainLooper(57, TimeUnit.SECONDS);
        assertFalse(call.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(call.isFinishing());
    }
}
