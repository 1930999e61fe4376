// Stand-in for the datatransport CCT encoder of LogRequestInfo (renamed); only its instance is
// registered.
package telemetry;

public final class LogRequestEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    private LogRequestEncoder() {
    }
}
