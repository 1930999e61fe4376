// Stand-in for CameraX's CameraSelector: the filters that choose a camera.
package androidx.camera.core;

import java.util.LinkedHashSet;

public final class CameraSelector {
    public final LinkedHashSet filters;

    public CameraSelector(LinkedHashSet filters) {
        this.filters = filters;
    }
}
