// Stand-in for the web-cache library's logger (VasSonic, not served): writes to android.util.Log.
package app.sonic;

import android.util.Log;

public final class SonicLog {
    private SonicLog() {
    }

    /** level is an android.util.Log priority (4 = INFO). */
    public static void log(String tag, int level, String message) {
        Log.println(level, tag, message);
    }
}
