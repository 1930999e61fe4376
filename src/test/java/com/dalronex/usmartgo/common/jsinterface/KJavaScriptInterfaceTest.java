/*
 * Tests the page's "common" calls by invoking the registered object directly on a fresh main
 * screen that @Before sets up for each test. Results are checked where they land: in window
 * attributes, resources and shared preferences, in the activities started, in LiveEventBus posts,
 * and in MediaStore inserts recorded by ShadowContentResolver. For images, entry(n) registers an
 * output stream for the n-th MediaStore URI before the call, so the bytes the app writes can be
 * decoded. savedImage(n) then polls for the n-th toast, because saving runs off the main thread,
 * and checks where the insert went. Replies to the page are read through lastToPage(), which
 * drains the looper first.
 */
package com.dalronex.usmartgo.common.jsinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.dalronex.usmartgo.ui.FeedBackActivity;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.dalronex.usmartgo.ui.main.MainFragmentTest;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The page's "common" calls, made on the registered object the way the page makes them. */
@RunWith(LoopbackPageRunner.class)
public class KJavaScriptInterfaceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private MainFragment fragment;
    private KJavaScriptInterface common;

    @Before
    public void startMainScreen() {
        // MainFragmentTest.start waits out the splash, so the cast to MainFragment holds.
        fragment = (MainFragment) MainFragmentTest.start(Robolectric.buildActivity(MainActivity.class, new Intent()));
        common = (KJavaScriptInterface) shadowOf((WebView) fragment.bridgeWebview).getJavascriptInterface("common");
    }

    private String lastToPage() {
        // Replies are posted to the main thread, so they are evaluated only after this drain.
        ShadowLooper.idleMainLooper();
        return shadowOf((WebView) fragment.bridgeWebview).getLastEvaluatedJavascript();
    }

    @Test
    public void screenControlsChangeTheWindow() {
        Window window = fragment.requireActivity().getWindow();
        // The reply holds the window's settings from before this call: -1.0 is
        // BRIGHTNESS_OVERRIDE_NONE and keep-on was off; the new values are checked further down.
        common.setBrightness("{\"brightness\":0.3,\"keepOn\":true}", "b1");
        assertEquals("window.onNativeMessage({\"responseId\":\"b1\",\"data\":{\"brightness\":-1.0,\"keepOn\":false}})", lastToPage());
        common.setWindowPrivacy("true", "");
        common.requestAD("{\"show\":true}", "");
        // navColorChanged hands back its callback id as the return value instead of replying
        // through the page.
        assertEquals("n1", common.navColorChanged("#FFFFFF", "n1"));
        // The window changes are posted, so the looper is drained before the attributes are read.
        ShadowLooper.idleMainLooper();

        WindowManager.LayoutParams attrs = window.getAttributes();
        assertEquals(0.3f, attrs.screenBrightness, 0.001f);
        assertTrue((attrs.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((attrs.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // "#FFFFFF" parses to opaque white, 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, window.getStatusBarColor());
        // A white status bar gets the light-status-bar flag, which draws dark icons on it.
        assertTrue((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void languageIsAppliedStoredAndUsedWhenTheAppStartsAgain() {
        common.setLanguage("{\"lang\":\"zh-CN\",\"name\":\"中文\"}", "l1");

        // The interface's own context already uses the new locale, without a restart.
        assertEquals(Locale.CHINA, common.context.getResources().getConfiguration().getLocales().get(0));
        // The tag is stored under "app_language" in the shown preferences file; this stored value
        // is what the restart below relies on.
        assertEquals("zh-CN", app.getSharedPreferences("USmartGo", Context.MODE_PRIVATE).getString("app_language", null));
        // setLanguage starts MainActivity again with CLEAR_TASK and NEW_TASK, which replaces the
        // whole task.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());

        // With the device locale set to en-US, the zh-CN seen after the restart can only come from
        // the stored preference.
        RuntimeEnvironment.setQualifiers("en-rUS");
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(Locale.CHINA, again.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void settingsFeedbackPermissionAndAppData() {
        common.openSettings("", "");
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opened is the details page for this app's own package.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());

        common.openFeedback("", "");
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // Building the activity from the started intent checks that FeedBackActivity can be
        // created from it.
        Robolectric.buildActivity(FeedBackActivity.class, feedback).setup();

        // The Bluetooth runtime permissions are granted first, so the request answers true at
        // once, with no dialog.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        common.requestPermission("bluetooth", "p1");
        assertEquals("window.onNativeMessage({\"responseId\":\"p1\",\"data\":true})", lastToPage());

        List<String> posted = new ArrayList<>();
        // observeForever has no lifecycle, so the observer stays registered for the rest of this
        // test.
        LiveEventBus.<String>get("SAVE_WEB_DATA").observeForever(posted::add);
        common.saveAppData("{\"token\":\"t\"}", "");
        ShadowLooper.idleMainLooper();
        // The saved JSON is posted as the same string, unchanged.
        assertEquals(List.of("{\"token\":\"t\"}"), posted);
    }

    // Images: the page's image ends in MediaStore (Pictures), and sharing offers that entry.

    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap is enough here, since only the image's size is checked.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static String base64Png(int width, int height) {
        // NO_WRAP keeps line breaks out of the data URL.
        return "data:image/png;base64," + Base64.encodeToString(png(width, height), Base64.NO_WRAP);
    }

    private static HttpServer serve(byte[] image) throws Exception {
        // Port 0 takes a free loopback port; the caller stops the server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Any path under /img/ answers with the same image.
        server.createContext("/img/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Waits for the n-th save's toast, then returns "width x height" of what was written to its MediaStore entry. */
    private String savedImage(int n, ByteArrayOutputStream written) throws InterruptedException {
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Polls for up to 100 × 100 ms, about 10 s, and stops early once the n-th toast shows; if
        // none comes, the insert lookup below fails the test.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() < n; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Inserts are recorded in call order, so index n - 1 is the n-th save.
        Uri uri = resolver.getInsertStatements().get(n - 1).getUri();
        assertEquals("content://media/external_primary/images/media", uri.toString());
        // The relative_path column puts the image in a usmartgo subfolder of Pictures.
        assertEquals("Pictures/usmartgo", resolver.getInsertStatements().get(n - 1).getContentValues().getAsString("relative_path"));
        // Decodes the bytes the app wrote into the registered stream, giving e.g. "7x5" for the
        // first save.
        Bitmap bitmap = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private ByteArrayOutputStream entry(int n) {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The test relies on the n-th insert getting the URI ending in /n, so this stream must be
        // registered before the save starts.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://media/external_primary/images/media/" + n), written);
        return written;
    }

    @Test
    public void base64AndServedImagesAreSavedToPictures() throws Exception {
        ByteArrayOutputStream first = entry(1);
        // A base64 data URL is decoded locally, without any network access.
        common.downloadImage(base64Png(7, 5), "d1");
        assertEquals("7x5", savedImage(1, first));

        HttpServer server = serve(png(9, 4));
        try {
            ByteArrayOutputStream second = entry(2);
            // An http URL makes the app fetch the image from the local server.
            common.downloadImage("http://127.0.0.1:" + server.getAddress().getPort() + "/img/a.png", "d2");
            assertEquals("9x4", savedImage(2, second));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sharingOffersTheSavedImageInAChooser() throws Exception {
        HttpServer server = serve(png(9, 4));
        try {
            String[] inputs = {base64Png(7, 5), "http://127.0.0.1:" + server.getAddress().getPort() + "/img/b.png"};
            String[] sizes = {"7x5", "9x4"};
            // n = 1 shares the data URL (7x5) and n = 2 the served image (9x4); entry, savedImage
            // and the expected URI all follow n.
            for (int n = 1; n <= 2; n++) {
                ByteArrayOutputStream written = entry(n);
                common.shareImage(inputs[n - 1], "s" + n);
                assertEquals(sizes[n - 1], savedImage(n, written));
                // The chooser is started after the image has been saved.
                Intent chooser = shadowOf(app).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                // The shared stream is the MediaStore entry that this round just wrote.
                assertEquals(Uri.parse("content://media/external_primary/images/media/" + n), send.getParcelableExtra(Intent.EXTRA_STREAM));
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void inputThatIsNoImageOrFailsToLoadSavesNothing() throws Exception {
        // Neither a data URL nor an http URL.
        common.downloadImage("hello.txt", "x1");
        // Port 1 on loopback is expected to refuse the connection, so the load fails.
        common.shareImage("http://127.0.0.1:1/img/none.png", "x2");
        // With no toast to wait for, a fixed wait of about 3 s gives the background work time to
        // finish.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, shadowOf(app.getContentResolver()).getInsertStatements().size());
        // A failed share starts no chooser.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
