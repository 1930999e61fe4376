// Stand-in for a CameraX capture callback waiting on a capture request.
package app.capture;

public interface CaptureListener {
}
