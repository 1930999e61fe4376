// Stand-in for an Objects.equals helper (null-safe equality).
package objects;

import java.util.Objects;

public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
