// Stand-in for CameraX's SessionConfig; c is the default (empty) one.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.List;

public final class SessionConfig {
    public static final SessionConfig c = new SessionConfig(Collections.emptyList());

    public final List surfaces;

    public SessionConfig(List surfaces) {
        this.surfaces = surfaces;
    }
}
