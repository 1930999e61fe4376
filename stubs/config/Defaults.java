// Stand-in for a renamed library constant read before an RPC reply is handled.
package config;

public final class Defaults {
    public static final int value = 0;

    private Defaults() {
    }
}
