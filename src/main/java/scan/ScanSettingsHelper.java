package scan;

import android.bluetooth.le.ScanSettings;

/**
 * API 23 scan settings used by the Bluetooth discovery call.
 */
public final class ScanSettingsHelper {
    private ScanSettingsHelper() {
    }

    /** Matches on fewer advertisements so devices are reported sooner. */
    public static void applyCallbackSettings(ScanSettings.Builder builder) {
        // Aggressive matching reports a device after fewer and weaker advertisements.
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
    }

    /** Reports every advertisement of a device, not only its first sighting. */
    public static void applyAllowDuplicates(ScanSettings.Builder builder) {
        // One device then yields many callbacks, so handlers must expect repeats.
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
    }
}
