// Stand-in for CameraX's Logger.
package ja;

import android.util.Log;

public final class l_2 {
    private l_2() {
    }

    /** Debug message. */
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    /** Warning. */
    public static void n(String tag, String message) {
        Log.w(tag, message);
    }
}
