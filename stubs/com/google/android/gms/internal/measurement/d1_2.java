// Stand-in for the measurement SDK client: runs queued operations one at a time on its own thread.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d1_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Queues the operation behind those already queued. */
    public void b(Runnable operation) {
        this.worker.execute(operation);
    }
}
