// Stand-in for the datatransport CCT encoder of ConnectionDetails (renamed); only its instance is registered.
package telemetry;

public final class ConnectionDetailsEncoder {
    public static final ConnectionDetailsEncoder INSTANCE = new ConnectionDetailsEncoder();

    private ConnectionDetailsEncoder() {
    }
}
