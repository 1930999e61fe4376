package camera;

import com.dalronex.usmartgo.widget.CameraView;

import java.util.TimerTask;

/**
 * Runs while the preview is inactive: keeps the frame pacing cleared so the first frame after the
 * next activation is sent at once and the frame counter starts again.
 */
public final class IdleTimerTask extends TimerTask {
    public final CameraView view;
    public final boolean active;

    public IdleTimerTask(CameraView view, boolean active) {
        this.view = view;
        this.active = active;
    }

    @Override
    public void run() {
        // The flag is fixed at construction, so a task built as active never clears the pacing.
        if (!this.active) {
            this.view.timestamp = 0L;
            this.view.counter = 0;
        }
    }
}
