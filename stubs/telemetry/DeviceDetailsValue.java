// Stand-in for the AutoValue implementation of datatransport CCT's AndroidClientInfo (renamed).
package telemetry;

public final class DeviceDetailsValue extends DeviceDetails {
}
