package app.sonicclient;

import android.content.Context;

import app.di.AppExecutors;

/**
 * Where the engine runs its work: fetches on the app's IO executor, hand-overs to the WebView on
 * the main thread.
 */
public final class SonicRuntimeImpl {
    public final AppExecutors executors;
    public final Context context;

    public SonicRuntimeImpl(AppExecutors executors, Context context) {
        this.executors = executors;
        this.context = context;
    }

    public void postTaskToThread(Runnable task) {
        // Tasks posted here must not touch the WebView. That work goes through
        // postTaskToMainThread.
        executors.ioExecutor.execute(task);
    }

    public void postTaskToMainThread(Runnable task) {
        executors.mainThread.execute(task);
    }
}
