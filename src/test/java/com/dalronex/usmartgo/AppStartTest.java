/*
 * Starts MainActivity as the launcher would and checks that the nav host first shows
 * LauncherFragment and that three notification channels exist with their importances. It then
 * tears the activity down before the splash delay ends and advances the clock past it.
 */
package com.dalronex.usmartgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dalronex.usmartgo.ui.launcher.LauncherFragment;
import com.kwikset.apac.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** App start: the application runs onCreate, MainActivity shows the splash and the channels exist. */
@RunWith(LoopbackPageRunner.class)
public class AppStartTest {
    @Test
    public void startsOnTheSplashWithItsNotificationChannels() {
        // setup() runs create, start and resume; the runner has already created the application
        // for this test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The failure message is the fragment's toString, so a failure names whatever was showing.
        assertTrue(String.valueOf(shown), shown instanceof LauncherFragment);

        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // Each channel id is checked against its own importance: default for device events, low
        // for others, high for VoIP.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, nm.getNotificationChannel("IOT_DEVICE_EVENT").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("OTHER_NOTIFY").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("IOT_DEVICE_VOIP").getImportance());

        // Leaving before the splash's 1.5 s are up drops its move to the main screen.
        controller.pause().stop().destroy();
        // Moving the clock past the delay runs whatever is still posted, so the test fails if that
        // step throws against the destroyed activity.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }
}
