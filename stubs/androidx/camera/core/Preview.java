// Stand-in for CameraX's Preview use case: hands its output resolution to a surface provider.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.PreviewConfig;

public final class Preview {
    /** Receives the preview stream's resolution when the camera starts it. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Size resolution);
    }

    public final PreviewConfig config;
    public SurfaceProvider surfaceProvider;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    /** Sets the surface provider the preview stream goes to. */
    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }
}
