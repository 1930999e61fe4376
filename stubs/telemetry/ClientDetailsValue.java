// Stand-in for the AutoValue implementation of datatransport CCT's ClientInfo (renamed).
package telemetry;

public final class ClientDetailsValue extends ClientDetails {
}
