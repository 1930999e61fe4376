// Stand-in for CameraX's use-case builders (kind 2 Preview.Builder, kind 0 ImageAnalysis.Builder):
// the options collected so far are in b.
package s;

import androidx.camera.core.impl.MutableOptionsBundle;

public final class c0_2 {
    public final int kind;
    public final MutableOptionsBundle b;

    public c0_2(int kind) {
        this.kind = kind;
        // The options start empty here; CameraX's builders also set the target class and name.
        this.b = MutableOptionsBundle.create();
    }
}
