// Stand-in for the datatransport CCT encoder of LogBatch (renamed); only its instance is registered.
package telemetry;

public final class LogBatchEncoder {
    public static final LogBatchEncoder INSTANCE = new LogBatchEncoder();

    private LogBatchEncoder() {
    }
}
