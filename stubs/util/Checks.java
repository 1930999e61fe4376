// Stand-in for CameraX/core precondition and handler helpers used by ComponentDelegate.
package util;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with message when condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** A handler on looper whose messages are not synchronized with vsync. */
    public static Handler createHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
