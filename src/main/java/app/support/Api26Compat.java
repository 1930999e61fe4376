package app.support;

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
public final class Api26Compat {
    private Api26Compat() {
    }

    /** Starts a service that must call startForeground soon after. */
    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }

    /** The call vibration: the pattern once, then repeated from index 1 until cancelled. */
    public static VibrationEffect createCallVibration(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 1);
    }

    /** The device-call channel, or null when it has not been created. */
    public static NotificationChannel getVoipChannel(NotificationManager manager) {
        return manager.getNotificationChannel("IOT_DEVICE_VOIP");
    }
}
