/*
 * Starts the app under Robolectric as a phone would and prints what is showing: the activity, the
 * nav host's current fragment and each notification channel. It then draws the window's decor view
 * into a bitmap and writes it out as a PNG. NATIVE graphics mode makes that drawing produce real
 * pixels rather than a blank bitmap.
 */
package com.dalronex.usmartgo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.kwikset.apac.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * README's start command: Robolectric hosts the app the way a phone would. It builds the Application, starts
 * MainActivity, prints the screen and fragment showing and the notification channels, and saves a screenshot.
 */
@RunWith(LoopbackPageRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup() runs the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the work posted at startup so the fragment and channels are in place before they
        // are printed; the clock is not moved, so the splash is the fragment seen.
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", fragment: " + shown.getClass().getSimpleName());
        for (NotificationChannel channel : activity.getSystemService(NotificationManager.class).getNotificationChannels()) {
            System.out.println("Notification channel: " + channel.getId() + " (importance " + channel.getImportance() + ")");
        }
        // The decor view's size comes from Robolectric's layout of its default display;
        // createBitmap throws if either side is zero.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
