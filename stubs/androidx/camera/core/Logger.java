// Stand-in for CameraX's Logger.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Debug message. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Warning. */
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
