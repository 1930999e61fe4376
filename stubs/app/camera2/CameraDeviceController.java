// Stand-in for CameraX camera2's camera implementation, reduced to the scheduler its timeouts run on.
package app.camera2;

import java.util.concurrent.ScheduledExecutorService;

public class CameraDeviceController {
    public final ScheduledExecutorService scheduler;

    public CameraDeviceController(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
