// Stand-in for Guava's ListenableFuture as CameraX uses it: a Future that runs listeners on completion.
package x;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface e_2 extends Future {
    /** Runs listener on executor once the future completes (at once if it already has). */
    void a(Runnable listener, Executor executor);
}
