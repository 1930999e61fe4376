// Stand-in for CameraX's TargetConfig: the target name option.
package androidx.camera.core.internal;

import androidx.camera.core.impl.Config;

public interface TargetConfig extends Config {
    Config.Option OPTION_TARGET_NAME = new Config.Option("camerax.core.target.name", String.class);
}
