// Stand-in for CameraX's PreviewView: the view a Preview use case streams to. The stand-in camera
// only reports the stream's resolution to it; nothing is drawn.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    /**
     * The request is ignored here, while CameraX's PreviewView provides a surface and shows
     * frames.
     */
    private final Preview.SurfaceProvider surfaceProvider = size -> { };

    public PreviewView(Context context) {
        super(context);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return this.surfaceProvider;
    }
}
