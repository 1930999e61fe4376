/*
 * Tests the main screen after the splash: a launch with a device opens that device's page with the
 * three bridge objects registered, and back finishes the activity. A new intent with a device
 * sends the page a navigateTo event instead of reloading. When notifications are off, the prompt
 * shows, and after it is cancelled a later start shows none. The public start() helper is shared
 * with other test classes, which use it to reach MainFragment and its web view.
 */
package com.dalronex.usmartgo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.kwikset.apac.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen: splash to MainFragment with the page and its bridges, back, device deep link, notification prompt. */
@RunWith(LoopbackPageRunner.class)
public class MainFragmentTest {
    /** Starts MainActivity the way the launcher does and waits out the splash; the fragment showing then. */
    public static Fragment start(ActivityController<MainActivity> controller) {
        controller.setup();
        // Two seconds of main-looper time covers the splash's delayed move to the main screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // If the splash has not moved on, this returns the splash fragment, and the callers' casts
        // fail.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void launchWithDeviceShowsItsPageWithTheBridgesAndBackLeaves() {
        // deviceId and autoPlay decide the page path; D1 with true gives /devices/D1?auto=true.
        Intent launch = new Intent().putExtra("deviceId", "D1").putExtra("autoPlay", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch);
        MainFragment fragment = (MainFragment) start(controller);
        WebView webView = fragment.bridgeWebview;

        // The failure message shows the URL that was actually loaded.
        assertTrue(webView.getUrl(), webView.getUrl().endsWith("/devices/D1?auto=true"));
        assertNotNull(shadowOf(webView).getJavascriptInterface("common"));
        assertNotNull(shadowOf(webView).getJavascriptInterface("ble"));
        assertNotNull(shadowOf(webView).getJavascriptInterface("dalronexAndroid"));

        // Back on the main screen finishes the activity.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void newIntentWithDeviceRoutesThePage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent());
        MainFragment fragment = (MainFragment) start(controller);

        // With autoPlay false, the route sent to the page is the bare device path, with no auto
        // query.
        controller.newIntent(new Intent().putExtra("deviceId", "D2").putExtra("autoPlay", false));
        ShadowLooper.idleMainLooper();

        assertEquals("window.onNativeMessage({\"handlerName\":\"navigateTo\",\"data\":\"/devices/D2\"})",
                shadowOf((WebView) fragment.bridgeWebview).getLastEvaluatedJavascript());
    }

    @Test
    public void notificationPromptShowsOnceAndNotAfterCancel() {
        NotificationManager nm = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        // Notifications off is what makes the prompt appear.
        shadowOf(nm).setNotificationsEnabled(false);

        start(Robolectric.buildActivity(MainActivity.class, new Intent()));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof AlertDialog && prompt.isShowing());
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());

        // Forgets the dialogs shown so far, so a null below means the second start showed none.
        ShadowDialog.reset();
        // The second start is in the same test and application, so the cancel is remembered across
        // activities.
        start(Robolectric.buildActivity(MainActivity.class, new Intent()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
