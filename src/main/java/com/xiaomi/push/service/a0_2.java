package com.xiaomi.push.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.VibrationEffect;

/**
 * API 26 calls of the app's own code (call screen, keep-alive worker, channel setup), kept together
 * in one class.
 */
public final class a0_2 {
    private a0_2() {
    }

    /** Starts a service that must call startForeground soon after. */
    public static ComponentName s(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }

    /** The call vibration: the pattern once, then repeated from index 1 until cancelled. */
    public static VibrationEffect l(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 1);
    }

    /** The device-call channel, or null when it has not been created. */
    public static NotificationChannel D(NotificationManager manager) {
        return manager.getNotificationChannel("IOT_DEVICE_VOIP");
    }
}
