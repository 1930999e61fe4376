// Stand-in for CameraX's UseCaseGroup: use cases bound to one camera together.
package app.tagged;

import java.util.List;

public final class c_2 {
    public final Object viewPort;
    public final List useCases;
    public final List effects;
    public final int targets;

    public c_2(Object viewPort, List useCases, List effects, int targets) {
        this.viewPort = viewPort;
        this.useCases = useCases;
        this.effects = effects;
        this.targets = targets;
    }
}
