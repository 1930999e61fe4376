// Stand-in for CameraX's CaptureConfig.Builder: later options override earlier ones.
package capture;

import java.util.ArrayList;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public final class CaptureConfigBuilder {
    public int template = -1;
    public final ArrayList surfaces = new ArrayList();
    private final MutableOptionsBundle options = MutableOptionsBundle.create();

    public void addOptions(Config config) {
        for (Object o : config.listOptions()) {
            Config.Option option = (Config.Option) o;
            this.options.insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
        }
    }

    public CaptureConfig build() {
        return new CaptureConfig(this.template, new ArrayList(this.surfaces), OptionsBundle.from(this.options));
    }
}
