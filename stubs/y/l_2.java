// Stand-in for CameraX's UseCaseEventConfig: the use-case event callback option.
package y;

import androidx.camera.core.impl.Config;

public interface l_2 extends Config {
    Config.Option a1 = new Config.Option("camerax.core.useCaseEventCallback", Object.class);
}
