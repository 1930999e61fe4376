// Stand-in for CameraX's CameraSelector: the filters that choose a camera.
package s;

import java.util.LinkedHashSet;

public final class r_2 {
    public final LinkedHashSet filters;

    public r_2(LinkedHashSet filters) {
        this.filters = filters;
    }
}
