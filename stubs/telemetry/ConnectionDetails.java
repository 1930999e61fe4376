// Stand-in for datatransport CCT's NetworkConnectionInfo model type (renamed); here it is only registered with an encoder.
package telemetry;

public abstract class ConnectionDetails {
}
