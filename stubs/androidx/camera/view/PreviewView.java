// Stand-in for CameraX's PreviewView: the view a Preview use case streams to. The stand-in camera
// only reports the stream's resolution to it; nothing is drawn.
package androidx.camera.view;

import android.content.Context;
import android.util.Size;
import android.widget.FrameLayout;

import s.c1_2;

public final class PreviewView extends FrameLayout {
    private Size resolution;
    private final c1_2.SurfaceProvider surfaceProvider = size -> this.resolution = size;

    public PreviewView(Context context) {
        super(context);
    }

    public c1_2.SurfaceProvider getSurfaceProvider() {
        return this.surfaceProvider;
    }

    /** The resolution of the stream being shown, or null before the camera starts. */
    public Size getResolution() {
        return this.resolution;
    }
}
