package app.devicecall;

import android.app.Activity;

/**
 * API 27 calls that let the call screen show over the lock screen and wake the display.
 */
public final class DeviceCallWindowHelper {
    private DeviceCallWindowHelper() {
    }

    /**
     * This method exists from API 27, so callers must check the SDK first.
     */
    public static void setShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void setTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
