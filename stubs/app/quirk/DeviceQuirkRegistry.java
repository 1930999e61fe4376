// Stand-in for CameraX's DeviceQuirks: the quirk of a class when it applies to this device, else null.
package app.quirk;

public final class DeviceQuirkRegistry {
    private DeviceQuirkRegistry() {
    }

    public static <T> T get(Class<T> quirkClass) {
        Object quirk = null;
        if (quirkClass == ExcludedSizesQuirk.class && ExcludedSizesQuirk.load()) {
            quirk = new ExcludedSizesQuirk();
        } else if (quirkClass == ExtraOutputSizeQuirk.class && ExtraOutputSizeQuirk.load()) {
            quirk = new ExtraOutputSizeQuirk();
        }
        return quirkClass.cast(quirk);
    }
}
