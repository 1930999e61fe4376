// Stand-in for the AutoValue implementation of datatransport CCT's NetworkConnectionInfo (renamed).
package telemetry;

public final class ConnectionDetailsValue extends ConnectionDetails {
}
