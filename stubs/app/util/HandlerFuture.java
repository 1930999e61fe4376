// Stand-in for CameraX's HandlerScheduledFuture: the task posted to a handler; when it runs it completes the attached completer with the callable's result.
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.concurrent.FutureCompleter;

public final class HandlerFuture implements Runnable {
    public final AtomicReference<FutureCompleter> completerRef = new AtomicReference<>();
    private final Callable<?> callable;

    public HandlerFuture(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        // Taking the completer out makes the task complete it at most once.
        FutureCompleter completer = completerRef.getAndSet(null);
        if (completer == null) {
            return;
        }
        try {
            completer.set(callable.call());
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
