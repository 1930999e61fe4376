// Stand-in for WorkManager's main-thread executor: posts each task to the holder's main-looper Handler (its secondary).
package app.util;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.tagged.TaggedHolder;

public final class MainThreadExecutor implements Executor {
    private final TaggedHolder holder;

    public MainThreadExecutor(TaggedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) holder.secondary).post(command);
    }
}
