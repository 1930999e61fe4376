package app.wifi.notify;

import c9.k_2;

import n9.l_2;

import o9.p_2;

import w9.b0_2;
import w9.t0_2;
import w9.u_2;

/**
 * Debounce step: each invocation replaces the job held in holder, so only the latest argument's
 * action runs.
 */
public final class WifiJobBlock extends o9.g_2 implements l_2 {
    public final p_2 holder;
    public final u_2 dispatcher;
    public final long delayMillis;
    public final n9.p_2 action;

    public WifiJobBlock(p_2 holder, u_2 dispatcher, long delayMillis, n9.p_2 action) {
        super(1);
        this.holder = holder;
        this.dispatcher = dispatcher;
        this.delayMillis = delayMillis;
        this.action = action;
    }

    // Cancels the pending job and launches the action anew after the delay.
    @Override
    public final Object invoke(Object argument) {
        t0_2 previousJob = (t0_2) this.holder.a;
        if (previousJob != null) {
            // The previous job is cancelled before the new one starts so they never overlap.
            previousJob.a(null);
        }
        p_2 jobHolder = this.holder;
        kotlinx.coroutines.scheduling.c_2 ioDispatcher = b0_2.b;
        DelayedActionBlock block = new DelayedActionBlock(this.delayMillis, jobHolder, this.action, argument, null);
        // The new job is stored back so the next invocation can cancel it.
        jobHolder.a = n4.d_2.k(this.dispatcher, ioDispatcher, block, 2);
        return k_2.a;
    }
}
