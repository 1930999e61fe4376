// Stand-in for CameraX's SessionConfig; c is the default (empty) one.
package s;

import java.util.Collections;
import java.util.List;

public final class w_2 {
    public static final w_2 c = new w_2(Collections.emptyList());

    public final List surfaces;

    public w_2(List surfaces) {
        this.surfaces = surfaces;
    }
}
