// Stand-in for datatransport CCT's LogEvent model type (renamed); here it is only registered with an encoder.
package telemetry;

public abstract class LogEntry {
}
