// Stand-in for a renamed WorkManager helper that WifiConnector.apply (WorkSpec's info mapper) hands each list entry to.
package a2;

public final class b0_2 {
    private b0_2() {
    }

    public static Object x(Object value) {
        return value;
    }
}
