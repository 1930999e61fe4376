// Stand-in for CameraX's ExtraSupportedOutputSizeQuirk: devices that support output sizes they do not list.
package app.quirk;

import android.os.Build;

public final class ExtraOutputSizeQuirk {
    /** True on the one device the size corrector adds sizes for. */
    static boolean load() {
        return "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL);
    }
}
