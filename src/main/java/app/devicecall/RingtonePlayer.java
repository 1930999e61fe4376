package app.devicecall;

import android.media.Ringtone;

/**
 * API 28 call: the ring repeats by itself until stopped.
 */
public final class RingtonePlayer {
    private RingtonePlayer() {
    }

    /**
     * Ringtone.setLooping exists only from API 28, so callers gate on the SDK.
     */
    public static void setLooping(Ringtone ringtone) {
        ringtone.setLooping(true);
    }
}
