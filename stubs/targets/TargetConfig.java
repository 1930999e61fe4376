// Stand-in for CameraX's TargetConfig: the option keys naming a use case's class and name.
package targets;

import config.OptionKey;

public interface TargetConfig {
    OptionKey OPTION_TARGET_CLASS = new OptionKey("camerax.core.target.class", Class.class);
    OptionKey OPTION_TARGET_NAME = new OptionKey("camerax.core.target.name", String.class);
}
