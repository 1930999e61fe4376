// Stand-in for the CameraX result a surface-output future completes with.
package app.camera;

public final class OutputResult {
}
