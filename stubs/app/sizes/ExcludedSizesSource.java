// Stand-in for CameraX's ExcludedSupportedSizesContainer: the camera whose excluded sizes are looked up.
package app.sizes;

public final class ExcludedSizesSource {
    public final String cameraId;

    public ExcludedSizesSource(String cameraId) {
        this.cameraId = cameraId;
    }
}
