// Stand-in for Play services' TelemetryLoggingOptions: a is the api name, or null.
package app.state;

public final class p_2 {
    public final String a;

    public p_2(String api) {
        this.a = api;
    }
}
