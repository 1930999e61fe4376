// Stand-in for CameraX's UseCaseGroup: use cases bound to one camera together.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public final class UseCaseGroup {
    public final Object viewPort;
    public final List useCases;
    public final List effects;
    public final int targets;

    public UseCaseGroup(Object viewPort, List useCases, List effects, int targets) {
        this.viewPort = viewPort;
        this.useCases = useCases;
        this.effects = effects;
        this.targets = targets;
    }

    /** Stand-in for CameraX's UseCaseGroup.Builder: the use cases (a) and effects (b) to bind together. */
    public static final class Builder {
        public final ArrayList a = new ArrayList();
        public final ArrayList b = new ArrayList();
    }
}
