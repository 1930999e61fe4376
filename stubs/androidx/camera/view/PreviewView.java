// Stand-in for CameraX's PreviewView: the view a Preview use case streams to. The stand-in camera
// only reports the stream's resolution to it; nothing is drawn.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

import s.c1_2;

public final class PreviewView extends FrameLayout {
    private final c1_2.SurfaceProvider surfaceProvider = size -> { };

    public PreviewView(Context context) {
        super(context);
    }

    public c1_2.SurfaceProvider getSurfaceProvider() {
        return this.surfaceProvider;
    }
}
