// Stand-in for a merged runtime helper: Kotlin's Result.throwOnFailure for coroutine bodies and
// Coil's Bitmap.Config.isHardware.
package coroutines;

import android.graphics.Bitmap;
import android.os.Build;

public final class CoroutineUtils {
    /** Rethrows the failure a coroutine was resumed with; any other result passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static boolean isHardware(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
