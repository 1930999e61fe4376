// Stand-in for CameraX's Preview use case: hands its output resolution to a surface provider.
package s;

import android.util.Size;

import u.z0_2;

public final class c1_2 {
    /** Receives the preview stream's resolution when the camera starts it. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Size resolution);
    }

    public final z0_2 config;
    public SurfaceProvider surfaceProvider;

    public c1_2(z0_2 config) {
        this.config = config;
    }

    /** Sets the surface provider the preview stream goes to. */
    public void F(SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }
}
