// Stand-in for the cast-check helper a CameraX config getter uses: only null passes.
package app.dispatch;

public final class b0_2 {
    private b0_2() {
    }

    public static void x(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
