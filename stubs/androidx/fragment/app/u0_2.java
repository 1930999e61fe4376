// Stand-in for FragmentManager's static logging check under its renamed form (J = isLoggingEnabled).
package androidx.fragment.app;

public final class u0_2 {
    private u0_2() {
    }

    public static boolean J(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
