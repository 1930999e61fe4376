/*
 * Tests the floating camera that the page's configVideo opens. common() starts the app past the
 * splash and stores the activity controller and fragment, which @After uses to tear the activity
 * down, so every test must call it first. grantAndStart grants the camera permission and sends a
 * start command for 320x480 at 10 fps. frames(ms) advances the main clock in 20 ms steps and also
 * sleeps in real time, because the analyzer runs on its own thread. Each new receiveVideo script
 * it sees is parsed, and its "data" object is collected. The tests check the EasyFloat window
 * under TAG, the size of the JPEG frames, and that stop and toggle end the stream.
 */
package com.dalronex.usmartgo.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.dalronex.usmartgo.common.jsinterface.KJavaScriptInterface;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.kwikset.apac.R;
import com.lzf.easyfloat.EasyFloat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Issue 12: the page's common.configVideo opens the floating camera and streams receiveVideo frames. */
@RunWith(LoopbackPageRunner.class)
public class CameraViewTest {
    /**
     * The tag under which the floating camera window is shown.
     */
    private static final String TAG = "dalronex_camera";
    private ActivityController<MainActivity> controller;
    private MainFragment fragment;

    /** Starts the app past the splash and returns the page's "common" object. */
    private KJavaScriptInterface common() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // 1500 ms is the splash delay, after which MainFragment is showing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        fragment = (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        return (KJavaScriptInterface) shadowOf(fragment.bridgeWebview).getJavascriptInterface("common");
    }

    private void grantAndStart(KJavaScriptInterface common) {
        // Without this permission, start opens nothing, as the second test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The test later expects every frame to decode to this width and height.
        common.configVideo("{\"cmd\":\"start\",\"rotate\":0,\"fps\":10,\"width\":320,\"height\":480}", "1");
        shadowOf(getMainLooper()).idle();
    }

    /** The receiveVideo events the page gets in the next ms of clock time (the analyzer runs on its own thread). */
    private List<JSONObject> frames(int ms) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        String last = shadowOf(fragment.bridgeWebview).getLastEvaluatedJavascript();
        // Each step moves the clock 20 ms and sleeps 30 ms of real time, so frames(1000) makes 50
        // steps, about 1.5 s of wall time.
        for (int t = 0; t < ms; t += 20) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
            shadowOf(getMainLooper()).idle();
            String js = shadowOf(fragment.bridgeWebview).getLastEvaluatedJavascript();
            // The reference test counts only a newly evaluated script: when nothing new is
            // evaluated, the shadow returns the same String object.
            if (js != last && js.contains("\"receiveVideo\"")) {
                // Strips the surrounding window.onNativeMessage( ... ) to parse the message as
                // JSON and keep its data object.
                out.add(new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getJSONObject("data"));
            }
            last = js;
        }
        return out;
    }

    @After
    public void closeActivity() {
        controller.pause().stop().destroy();
    }

    @Test
    public void startStreamsFramesOfTheConfiguredSizeUntilStop() throws Exception {
        KJavaScriptInterface common = common();
        grantAndStart(common);
        assertTrue(EasyFloat.isShow(TAG));
        assertTrue(EasyFloat.getFloatView(TAG).isAttachedToWindow());

        List<JSONObject> got = frames(1000);
        // At 10 fps a second should give about ten frames; asking for three leaves room for thread
        // timing.
        assertTrue("frames in 1 s: " + got.size(), got.size() >= 3);
        // Each frame's "video" field is a base64 JPEG.
        byte[] jpeg = Base64.decode(got.get(got.size() - 1).getString("video"), Base64.DEFAULT);
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(320, image.getWidth());
        assertEquals(480, image.getHeight());

        common.configVideo("{\"cmd\":\"stop\",\"rotate\":0}", "2");
        // Frames already in flight when stop arrives are drained here, before the assertion that
        // none follow.
        frames(300);
        assertFalse(EasyFloat.isShow(TAG));
        assertTrue(frames(1000).isEmpty());
        // A toggle after stop must not bring the stream back in the hidden window.
        common.configVideo("{\"cmd\":\"toggle\",\"rotate\":0,\"value\":true}", "3");
        // No frames follow the toggle, because stop closed the window it would act on.
        assertTrue(frames(500).isEmpty());
    }

    @Test
    public void toggleActsOnlyOnAnOpenWindowAndTurnsItsStreamOff() throws Exception {
        KJavaScriptInterface common = common();
        // Without the camera permission start opens nothing, and a toggle then has no window to act on.
        common.configVideo("{\"cmd\":\"start\",\"rotate\":0}", "1");
        // Sent without any looper drain between the two commands; the window is checked only
        // afterwards.
        common.configVideo("{\"cmd\":\"toggle\",\"rotate\":0,\"value\":false}", "2");
        shadowOf(getMainLooper()).idle();
        assertFalse(EasyFloat.isShow(TAG));

        grantAndStart(common);
        // Once permission is granted, the started stream delivers frames within 500 ms.
        assertFalse(frames(500).isEmpty());
        common.configVideo("{\"cmd\":\"toggle\",\"rotate\":0,\"value\":false}", "3");
        // Drains frames already in flight before checking that the stream has stopped.
        frames(300);
        assertTrue(frames(1000).isEmpty());
        // Toggling off keeps the window open but swaps the preview for the placeholder.
        assertTrue(EasyFloat.isShow(TAG));
        CameraView camera = (CameraView) EasyFloat.getFloatView(TAG);
        assertEquals(View.VISIBLE, camera.placeholderView.getVisibility());
        assertEquals(View.GONE, camera.previewView.getVisibility());
        // A second deactivation replaces the idle timer, and the one before it stops.
        Timer idle = camera.timer;
        // Deactivating a second time makes a new idle timer in place of the one captured above.
        camera.setPreviewActive(false);
        // A cancelled java.util.Timer throws IllegalStateException on schedule, which shows the
        // earlier timer was stopped.
        assertThrows(IllegalStateException.class, () -> idle.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }
}
