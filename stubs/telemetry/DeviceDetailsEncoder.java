// Stand-in for the datatransport CCT encoder of DeviceDetails (renamed); only its instance is registered.
package telemetry;

public final class DeviceDetailsEncoder {
    public static final DeviceDetailsEncoder INSTANCE = new DeviceDetailsEncoder();

    private DeviceDetailsEncoder() {
    }
}
