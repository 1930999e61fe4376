// Stand-in for CameraX camera2's DeviceQuirks: the quirks that apply to this device. The stand-in
// camera device has none, so every lookup gives null.
package quirk;

import java.util.Collections;
import java.util.List;

public final class ServiceLocator {
    /**
     * Always empty, unlike CameraX's device-based list.
     */
    private static final List<Object> QUIRKS = Collections.emptyList();

    private ServiceLocator() {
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
