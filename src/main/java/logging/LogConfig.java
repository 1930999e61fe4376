package logging;

import android.util.Log;

/**
 * Process-wide log level, read before logging; messages below it are not logged.
 */
public final class LogConfig {
    /**
     * Defaults to INFO, so DEBUG and VERBOSE messages are dropped.
     */
    public static int level = Log.INFO;

    private LogConfig() {
    }
}
