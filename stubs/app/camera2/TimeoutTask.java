// Stand-in for CameraX camera2's error-timeout task: when it fires it marks its holder's timeout as done, once.
package app.camera2;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.camera.core.Logger;
import app.tagged.TaggedHolder;

public final class TimeoutTask implements Runnable {
    private final TaggedHolder holder;
    /** kind is the merged-class tag of the task; only the timeout exists. */
    public TimeoutTask(TaggedHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // secondary is the holder's done flag: a timeout that was cancelled or already fired is ignored.
        if (((AtomicBoolean) holder.secondary).getAndSet(true)) {
            return;
        }
        Logger.w("Camera2CameraImpl", "Camera did not recover within the error timeout");
    }
}
