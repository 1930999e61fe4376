// Stand-in for Play services' remote-call lambdas, merged (kind tells which): kind 1 sends its
// argument to the client telemetry service.
package p4;

public final class e_2 {
    public final int kind;
    public final Object argument;

    public e_2(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }
}
