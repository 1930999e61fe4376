// Stand-in for the AutoValue implementation of datatransport CCT's LogEvent (renamed).
package telemetry;

public final class LogEntryValue extends LogEntry {
}
