// Stand-in for the datatransport CCT encoder of ClientDetails (renamed); only its instance is registered.
package telemetry;

public final class ClientDetailsEncoder {
    public static final ClientDetailsEncoder INSTANCE = new ClientDetailsEncoder();

    private ClientDetailsEncoder() {
    }
}
