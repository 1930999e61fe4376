// Stand-in for one of CameraX camera2's device quirk classes (looked up by class only).
package quirk;

public final class AsyncQuirk {
}
