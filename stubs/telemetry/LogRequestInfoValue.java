// Stand-in for the AutoValue implementation of datatransport CCT's LogRequest (renamed).
package telemetry;

public final class LogRequestInfoValue extends LogRequestInfo {
}
