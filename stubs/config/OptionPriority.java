// Stand-in for CameraX's Config.OptionPriority (highest first), in the same order as Config.OptionPriority: MutableOptions maps between them by ordinal.
package config;

import androidx.camera.core.impl.Config;

public enum OptionPriority {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
