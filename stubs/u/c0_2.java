// Stand-in for CameraX's Config.OptionPriority (highest first).
package u;

public enum c0_2 {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
