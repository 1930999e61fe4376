// Stand-in for CameraX's CaptureConfig: a request template, its surfaces and its options.
package capture;

import java.util.Collections;
import java.util.List;

import u.d0_2;

public final class CaptureConfig {
    public final int template;
    public final d0_2 options;
    private final List surfaces;

    public CaptureConfig(int template, List surfaces, d0_2 options) {
        this.template = template;
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.options = options;
    }

    public List getSurfaces() {
        return this.surfaces;
    }
}
