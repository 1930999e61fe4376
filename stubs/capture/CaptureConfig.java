// Stand-in for CameraX's CaptureConfig: a request template, its surfaces and its options.
package capture;

import java.util.Collections;
import java.util.List;

import androidx.camera.core.impl.Config;

public final class CaptureConfig {
    public final int template;
    public final Config options;
    private final List surfaces;

    public CaptureConfig(int template, List surfaces, Config options) {
        this.template = template;
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.options = options;
    }

    public List getSurfaces() {
        return this.surfaces;
    }
}
