package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each task on the main thread, posted to the main looper.
 */
public final class TaskExecutor implements Executor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Always posted, even from the main thread, so a task never runs inside execute itself.
        mainHandler.post(command);
    }
}
