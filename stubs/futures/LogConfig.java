// Stand-in for CameraX's Futures helper: an already completed future.
package futures;

import concurrent.FutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public final class LogConfig {
    private LogConfig() {
    }

    public static ListenableFuture immediate(Object value) {
        FutureAdapter.SettableFuture future = new FutureAdapter.SettableFuture();
        new FutureAdapter.Completer(future).set(value);
        return future;
    }
}
