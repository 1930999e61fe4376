// Stand-in for CameraX's ImageOutputConfig: a use-case config with an output resolution selector.
package androidx.camera.core.impl;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.util.Objects;

public interface ImageOutputConfig extends Config {
    /** The resolution selector (ResolutionSelector). */
    Config.Option OPTION_RESOLUTION_SELECTOR = new Config.Option("camerax.core.imageOutput.resolutionSelector", ResolutionSelector.class);

    /** Checks an output config before a use case is built from it. */
    static void validateConfig(ImageOutputConfig config) {
        // This only rejects null; CameraX also rejects a config that sets both a target aspect
        // ratio and a target resolution.
        Objects.requireNonNull(config, "config");
    }
}
