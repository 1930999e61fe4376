/*
 * Offers thin static wrappers over Android platform calls for notification channel setup, receiver
 * registration, keyguard dismissal, starting foreground services and call vibration. Each wrapper
 * passes its arguments straight to one platform call, and none keeps any state.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import com.jeremyliao.liveeventbus.ipc.receiver.LebIpcReceiver;

public abstract class PlatformCompat {

    /**
     * The disable* setters must run before the channel is registered with NotificationManager,
     * because the system keeps a channel's settings once it has been created.
     */
    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    public static NotificationChannel createGroupSummaryChannel(String str) {
        // The id comes from the caller, while the visible name is fixed to "group_summary" at
        // default importance.
        return new NotificationChannel(str, "group_summary", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createChannel(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    public static void registerReceiver(Application application, LebIpcReceiver lebIpcReceiver, IntentFilter intentFilter) {
        // Exported, so broadcasts from other apps reach this receiver.
        application.registerReceiver(lebIpcReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void requestDismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        // The callback overrides nothing, so the outcome of the dismiss request is ignored.
        keyguardManager.requestDismissKeyguard(activity, new KeyguardManager.KeyguardDismissCallback() {
        });
    }

    public static void disableSound(NotificationChannel notificationChannel) {
        // Null sound and null attributes make the channel silent.
        notificationChannel.setSound(null, null);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    /** Starts a service that must call startForeground soon after. */
    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }

    /** The call vibration: the pattern once, then repeated from index 1 until cancelled. */
    public static VibrationEffect createCallVibration(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 1);
    }
}
