// Stand-in for CameraX's Futures helper: an already completed future.
package futures;

import concurrent.FutureAdapter;
import x.e_2;

public final class LogConfig {
    private LogConfig() {
    }

    public static e_2 immediate(Object value) {
        FutureAdapter.SettableFuture future = new FutureAdapter.SettableFuture();
        new FutureAdapter.Completer(future).set(value);
        return future;
    }
}
