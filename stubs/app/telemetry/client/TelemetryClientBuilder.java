// Stand-in for Play services' Api.AbstractClientBuilder for client telemetry (kind tells which
// merged builder it is).
package app.telemetry.client;

public final class TelemetryClientBuilder {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }
}
