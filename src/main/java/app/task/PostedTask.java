package app.task;

import android.app.Activity;
import android.os.Handler;

import app.util.HandlerFuture;

import com.dalronex.usmartgo.ui.launcher.LauncherFragment;

/**
 * Small tasks that several classes post, told apart by kind:
 * 5 cancels a handler-scheduled future (its owner is the TaggedHolder holding handler and future),
 * 25 closes the call screen when the call's minute is up,
 * 26 lets the splash move on to the main screen.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object owner;

    public PostedTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                app.tagged.TaggedHolder holder = (app.tagged.TaggedHolder) owner;
                // The holder's primary is the Handler the future was posted to, and its tertiary
                // is the future.
                HandlerFuture future = (HandlerFuture) holder.tertiary;
                // Only a future that has not run yet still holds its completer; it is taken off
                // the handler so it never runs.
                if (future.completerRef.getAndSet(null) != null) {
                    ((Handler) holder.primary).removeCallbacks(future);
                }
                return;
            }
            // owner must be the call Activity. Finishing it closes the call screen.
            case 25:
                ((Activity) owner).finish();
                return;
            case 26: {
                LauncherFragment fragment = (LauncherFragment) owner;
                // Ready is set before navigateIfReady so its check passes. The other order would
                // not navigate.
                fragment.setNavigateReady(true);
                fragment.navigateIfReady();
                return;
            }
            default:
                // Any kind other than 5, 25 or 26 throws, so a wrong kind fails at once.
                throw new IllegalArgumentException("unknown task kind " + kind);
        }
    }
}
