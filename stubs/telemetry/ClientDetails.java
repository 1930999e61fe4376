// Stand-in for datatransport CCT's ClientInfo model type (renamed); here it is only registered with an encoder.
package telemetry;

public abstract class ClientDetails {
}
