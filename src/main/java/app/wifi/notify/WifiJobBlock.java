/*
 * Debounced launcher: each invoke cancels the job stored in the shared holder, then launches a
 * DelayedAction on the IO dispatcher within the given scope and stores the new job back in the
 * same holder.
 */
package app.wifi.notify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class WifiJobBlock extends Lambda implements Function1 {
    public final Ref.ObjectRef holder;
    public final CoroutineScope dispatcher;
    public final long delayMillis;
    public final Function2 action;

    public WifiJobBlock(Ref.ObjectRef holder, CoroutineScope dispatcher, long delayMillis, Function2 action) {
        super(1);
        this.holder = holder;
        this.dispatcher = dispatcher;
        this.delayMillis = delayMillis;
        this.action = action;
    }

    // Cancels the pending job and launches the action anew after the delay.
    @Override
    public final Object invoke(Object argument) {
        // The holder is also handed to DelayedAction, so both sides see the latest job; a second
        // invoke before the first job ends cancels it, leaving only the newest argument's job
        // running.
        Job previousJob = (Job) this.holder.element;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        Ref.ObjectRef jobHolder = this.holder;
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        DelayedAction block = new DelayedAction(this.delayMillis, jobHolder, this.action, argument);
        jobHolder.element = BuildersKt.launch(this.dispatcher, ioDispatcher, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
