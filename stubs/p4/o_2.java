// Stand-in for Play services' TelemetryData: the telemetry record sent by TelemetryClient (its
// contents are not read here).
package p4;

public final class o_2 {
}
