// Stand-in for the AutoValue implementation of datatransport CCT's BatchedLogRequest (renamed).
package telemetry;

public final class LogBatchValue extends LogBatch {
}
