// Stand-in for the datatransport CCT encoder of LogEntry (renamed); only its instance is registered.
package telemetry;

public final class LogEntryEncoder {
    public static final LogEntryEncoder INSTANCE = new LogEntryEncoder();

    private LogEntryEncoder() {
    }
}
