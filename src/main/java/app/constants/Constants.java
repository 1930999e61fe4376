package app.constants;

import android.util.Log;

/**
 * App-wide constants; level is the log priority the lifecycle observer reads.
 */
public final class Constants {
    public static int level = Log.INFO;

    private Constants() {
    }
}
