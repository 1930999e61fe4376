/*
 * Static one-call wrappers over the notification API that fix channel IDs and settings, with no
 * state of their own. Channels are built by the create methods, adjusted by the enable and set
 * methods, looked up by the get methods and removed by the delete methods, and builders are
 * created against a channel ID.
 */
package app.wifi.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.StrictMode;

public abstract class NotificationChannels {
    public static Notification.Builder clearShortcut(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static void enableChannelLights(NotificationChannel channel) {
        // Light, vibration and do-not-disturb settings take effect only when applied before the
        // channel is submitted to the notification manager.
        channel.enableLights(true);
    }

    public static void deleteDeviceChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("KWIKSET_DEVICE");
    }

    public static void setChannelLightRed(NotificationChannel channel) {
        // -65536 is the ARGB int 0xFFFF0000, opaque red.
        channel.setLightColor(-65536);
    }

    public static Notification.Builder setBadgeIconNone(Notification.Builder builder) {
        // 0 is Notification.BADGE_ICON_NONE.
        return builder.setBadgeIconType(0);
    }

    public static Notification.Builder createOtherBuilder(Context context) {
        // The Notification.Builder(Context, String) constructor ties the notification to that
        // channel ID and needs API level 26 or later.
        return new Notification.Builder(context, "OTHER_NOTIFY");
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel getDeviceChannel(NotificationManager manager) {
        // getNotificationChannel returns null when no channel with that ID exists, for each getter
        // here.
        return manager.getNotificationChannel("KWIKSET_DEVICE");
    }

    /** The device-call channel, or null when it has not been created. */
    public static NotificationChannel getVoipChannel(NotificationManager manager) {
        return manager.getNotificationChannel("IOT_DEVICE_VOIP");
    }

    public static NotificationChannel createOtherChannel(String name) {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW.
        return new NotificationChannel("OTHER_NOTIFY", name, 2);
    }

    public static NotificationChannel createVoipChannel(String name, int importance) {
        // The caller's importance is passed through unchanged, while the other and event channels
        // fix theirs.
        return new NotificationChannel("IOT_DEVICE_VOIP", name, importance);
    }

    public static void ensureChannelSetup() {
    }

    public static void enableBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static void deleteDeviceCallChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("KWIKSET_DEVICE_CALL");
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setChannelDescription(String description, NotificationChannel channel) {
        channel.setDescription(description);
    }

    public static Notification.Builder clearSettingsText(Notification.Builder builder) {
        return builder.setSettingsText(null);
    }

    public static NotificationChannel getDeviceCallChannel(NotificationManager manager) {
        return manager.getNotificationChannel("KWIKSET_DEVICE_CALL");
    }

    public static NotificationChannel createEventChannel(String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel("IOT_DEVICE_EVENT", name, 3);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void deleteVoipChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("IOT_DEVICE_VOIP");
    }
}
