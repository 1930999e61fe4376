/*
 * Runs each submitted task at once on the calling thread, through one shared instance made at
 * class load.
 */
package app.measurement.fcm;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor instance;

    @Override
    public final void execute(Runnable runnable)
    {
        runnable.run();
    }

    static 
    {
        instance = new DirectExecutor();
    }
}
