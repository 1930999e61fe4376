// Stand-in for CameraX's CameraUnavailableException: a camera could not be reached.
package app.camera;

public class CameraOpenException extends Exception {
}
