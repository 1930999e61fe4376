// Stand-in for CameraX core's DeviceQuirks: the quirks that apply to this device. The stand-in
// camera device has none, so every lookup gives null.
package devicequirk;

import java.util.Collections;
import java.util.List;

public final class DeviceQuirks {
    /**
     * Always empty, unlike CameraX's device-based list.
     */
    private static final List<Object> QUIRKS = Collections.emptyList();

    private DeviceQuirks() {
    }

    /** The quirk of that class, or null. */
    public static Object get(Class cls) {
        for (Object quirk : QUIRKS) {
            if (cls.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
