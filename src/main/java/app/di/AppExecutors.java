package app.di;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.state.Checks;
import executor.TaskExecutor;

/**
 * Holds the app's shared executors; each instance creates its own threads, so it is meant to be
 * built once through the singleton executors provider.
 */
public final class AppExecutors {
    public final Executor ioExecutor;
    public final Executor defaultExecutor;
    public final Executor mainThread;

    public AppExecutors() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Checks.checkNotNullValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        // This pool of five threads is created and checked, but only the single-thread executor
        // and the task executor are kept. The task executor runs on the main thread and serves as
        // both defaultExecutor and mainThread.
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(5);
        Checks.checkNotNullValue(newFixedThreadPool, "newFixedThreadPool(5)");
        TaskExecutor taskExecutor = new TaskExecutor();
        this.ioExecutor = newSingleThreadExecutor;
        this.defaultExecutor = taskExecutor;
        this.mainThread = taskExecutor;
    }
}
