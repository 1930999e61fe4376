// Stand-in for CameraX's Config.OptionPriority (highest first), in the same order as u.c0_2: MutableOptions maps between them by ordinal.
package config;

public enum OptionPriority {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
