// Stand-in for Coil 1.x's default image-loader dispatcher (renamed): loads run on the IO
// dispatcher.
package loader;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class LoaderDefaults {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private LoaderDefaults() {
    }
}
