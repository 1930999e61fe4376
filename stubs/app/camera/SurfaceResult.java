// Stand-in for CameraX's SurfaceRequest.Result: how a provided surface ended (0 used then released, 1 request cancelled) and the surface.
package app.camera;

import android.view.Surface;

public final class SurfaceResult {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
