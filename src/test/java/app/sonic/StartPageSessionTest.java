/*
 * Checks that the app's web-cache session fetches the start page at start-up and that the main
 * screen's WebView shows that copy rather than fetching it again. startApp builds the activity,
 * polls until the session leaves STATE_RUNNING, and returns how many start-page GETs
 * LoopbackPageRunner counted. mainScreenWebView then advances the main looper so navigation
 * finishes, and returns the bridge WebView. With the server up, the page arrives through
 * loadDataWithBaseURL and the client's intercepted request; with it down, the session fails and
 * the WebView loads the url itself.
 */
package app.sonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.navigation.fragment.NavHostFragment;

import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.dalronex.usmartgo.USmartGoApp;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.kwikset.apac.R;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import sonic.KSonic;

/** Web-cache engine: the app preloads the start page and hands it to the main screen's WebView. */
@RunWith(LoopbackPageRunner.class)
public class StartPageSessionTest {
    private MainActivity activity;
    private KSonic kSonic;

    /** Starts the app, waits for the start page fetch to end, and returns the GETs made before the main screen. */
    private int startApp() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        kSonic = ((USmartGoApp) activity.getApplication()).mKSonic;
        // Polls every 25 ms for at most 400 tries, about 10 s of real time, since the fetch runs
        // off the main looper.
        for (int i = 0; i < 400 && kSonic.session.getState() == SonicSession.STATE_RUNNING; i++) {
            Thread.sleep(25);
        }
        return LoopbackPageRunner.startPageGets();
    }

    private WebView mainScreenWebView() {
        // 1.5 s of main-looper time lets the navigation to the main fragment complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBridgeWebview();
    }

    @Test
    public void startPageIsFetchedOnceAndShownThroughTheSession() throws Exception {
        assertEquals(1, startApp());
        WebView web = mainScreenWebView();

        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals(LoopbackPageRunner.PAGE, shown.data);
        // The base URL is the session's url, so the page's relative links resolve against it.
        assertEquals(kSonic.url, shown.baseUrl);
        // The WebView's own request for the url is answered by the middleware client from the session.
        byte[] answered = web.getWebViewClient().shouldInterceptRequest(web, kSonic.url).getData().readAllBytes();
        assertEquals(LoopbackPageRunner.PAGE, new String(answered, StandardCharsets.UTF_8));
        // Still one GET: both the shown page and the intercepted response came from the session.
        assertEquals(1, LoopbackPageRunner.startPageGets());
    }

    @Test
    @LoopbackPageRunner.ServerDown
    public void serverDownLoadsTheUrlPlainly() throws Exception {
        assertEquals(0, startApp());
        assertEquals(SonicSession.STATE_FAILED, kSonic.session.getState());
        WebView web = mainScreenWebView();

        // No preloaded data exists to show, so nothing is loaded as data.
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
        assertEquals(kSonic.url, shadowOf(web).getLastLoadedUrl());
    }
}
