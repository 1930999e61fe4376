// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter: a future completed through a
// Completer that a resolver receives.
package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import resolve.FutureResolver;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    /** Completes the future it was made for. */
    public static final class Completer {
        /**
         * Unlike AndroidX's Completer, this one has no setCancelled and no cancellation listeners.
         * A completer dropped without being set leaves the future pending forever, instead of
         * failing it with FutureGarbageCollectedException.
         */
        private final SettableFuture future;

        public Completer(SettableFuture future) {
            this.future = future;
        }

        public boolean set(Object value) {
            return this.future.complete(value, null, false);
        }

        public boolean setException(Throwable error) {
            return this.future.complete(null, error, false);
        }
    }

    /** A future completed once, by value, error or cancellation. */
    public static final class SettableFuture implements ListenableFuture {
        private final List<Runnable> listeners = new ArrayList<>();
        private boolean done;
        private boolean cancelled;
        private Object value;
        private Throwable error;

        synchronized boolean complete(Object value, Throwable error, boolean cancelled) {
            if (this.done) {
                return false;
            }
            this.done = true;
            this.value = value;
            this.error = error;
            this.cancelled = cancelled;
            notifyAll();
            List<Runnable> run = new ArrayList<>(this.listeners);
            this.listeners.clear();
            for (Runnable r : run) {
                r.run();
            }
            return true;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            Runnable posted = () -> executor.execute(listener);
            synchronized (this) {
                if (!this.done) {
                    this.listeners.add(posted);
                    return;
                }
            }
            posted.run();
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // mayInterruptIfRunning is ignored here, and cancelling only marks the future done and
            // cancelled. Nothing tells the completer's owner, whereas AndroidX runs the
            // completer's cancellation listeners.
            return complete(null, null, true);
        }

        @Override
        public synchronized boolean isCancelled() {
            return this.cancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return this.done;
        }

        @Override
        public synchronized Object get() throws InterruptedException, ExecutionException {
            while (!this.done) {
                wait();
            }
            return result();
        }

        @Override
        public synchronized Object get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            long end = System.nanoTime() + unit.toNanos(timeout);
            while (!this.done) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
            return result();
        }

        private Object result() throws ExecutionException {
            if (this.cancelled) {
                throw new CancellationException();
            }
            if (this.error != null) {
                throw new ExecutionException(this.error);
            }
            return this.value;
        }
    }

    /** Makes a future and hands its completer to the resolver. */
    public static ListenableFuture getFuture(FutureResolver resolver) {
        SettableFuture future = new SettableFuture();
        Completer completer = new Completer(future);
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
