// Stand-in for CameraX's InitializationException: camera set-up failed, with the cause.
package app.camera;

public class CameraInitException extends Exception {
    public CameraInitException(Throwable cause) {
        super(cause);
    }
}
