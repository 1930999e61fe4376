// Stand-in for CameraX's ImageOutputConfig validation helper.
package u;

import java.util.Objects;

public final class n0_2 {
    private n0_2() {
    }

    /** Checks an output config before a use case is built from it. */
    public static void f(o0_2 config) {
        Objects.requireNonNull(config, "config");
    }
}
