package camera;

import android.util.Size;

/**
 * Start settings of the floating camera (CameraStartCoroutine builds them from the page's
 * CameraConfig). The start path passes no JPEG quality, so frames use 100, the page's default rate.
 */
public final class CameraSettings {
    public final int fps;
    /** Clockwise rotation in degrees applied to each frame before it is sent. */
    public final int rotation;
    public final Size size;
    public final int jpegQuality;
    /** Camera option flags; the start path sets none. */
    public final int config;

    public CameraSettings(int fps, int rotation, Size size) {
        this.fps = fps;
        this.rotation = rotation;
        this.size = size;
        // Every instance gets quality 100 and config 0, because no constructor takes either value.
        this.jpegQuality = 100;
        this.config = 0;
    }
}
