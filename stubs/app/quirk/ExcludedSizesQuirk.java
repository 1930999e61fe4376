// Stand-in for CameraX's ExcludedSupportedSizesQuirk: devices whose cameras list output sizes that fail.
package app.quirk;

import android.os.Build;

public final class ExcludedSizesQuirk {
    /** True on the devices the size corrector has exclusion lists for. */
    static boolean load() {
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        return ("OnePlus".equalsIgnoreCase(brand)
                        && ("OnePlus6".equalsIgnoreCase(device) || "OnePlus6T".equalsIgnoreCase(device)))
                || ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(device))
                || isPrimaryExcludedDevice()
                || isSecondaryExcludedDevice();
    }

    /** The first device group with its own exclusion lists; this tree names none of its models, so false. */
    public static boolean isPrimaryExcludedDevice() {
        return false;
    }

    /** The second device group with its own exclusion lists; this tree names none of its models, so false. */
    public static boolean isSecondaryExcludedDevice() {
        return false;
    }
}
