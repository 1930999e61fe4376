// Stand-in for CameraX's request-cancelled failure of a surface request.
package app.camera;

public class RequestCancelledException extends Exception {
}
