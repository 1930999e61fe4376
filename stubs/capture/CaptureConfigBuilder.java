// Stand-in for CameraX's CaptureConfig.Builder: later options override earlier ones.
package capture;

import java.util.ArrayList;

import u.d0_2;
import u.v0_2;
import u.x0_2;

public final class CaptureConfigBuilder {
    public int template = -1;
    public final ArrayList surfaces = new ArrayList();
    private final v0_2 options = v0_2.b();

    public void addOptions(d0_2 config) {
        for (Object o : config.p()) {
            u.c_2 option = (u.c_2) o;
            this.options.g(option, config.Z(option), config.t(option));
        }
    }

    public CaptureConfig build() {
        return new CaptureConfig(this.template, new ArrayList(this.surfaces), x0_2.a(this.options));
    }
}
