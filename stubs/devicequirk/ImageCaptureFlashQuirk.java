// Stand-in for one of CameraX core's device quirk classes (looked up by class only).
package devicequirk;

public final class ImageCaptureFlashQuirk {
}
