// Stand-in for the CameraX camera2 capture tracker: the future of the capture request in flight.
package app.camera2;

import com.google.common.util.concurrent.ListenableFuture;

public class CaptureRequestTracker {
    public ListenableFuture<?> pendingFuture;
}
