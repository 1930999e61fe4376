// Stand-in for the CameraX camera2 side that tells a waiting capture callback about a failed request.
package app.capture;

public interface CaptureDispatcher {
    void dispatch(CaptureListener listener);
}
