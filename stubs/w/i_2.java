// Stand-in for a merged static helper: a Preconditions argument check (CameraX).
package w;

public final class i_2 {
    private i_2() {
    }

    /** Throws IllegalArgumentException with message unless condition holds. */
    public static void d(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
