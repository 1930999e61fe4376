// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: completes future once; cancellationFuture completes when the work is cancelled.
package app.concurrent;

import androidx.concurrent.futures.ResolvableFuture;

public final class FutureCompleter {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();
    public final ResolvableFuture<Void> cancellationFuture = ResolvableFuture.create();

    /** Returns false when the future was already complete. */
    public boolean set(Object value) {
        return future.set(value);
    }

    /** Returns false when the future was already complete. */
    public boolean setException(Throwable t) {
        return future.setException(t);
    }
}
