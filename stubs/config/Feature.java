// Stand-in for CameraX's Quirk: a marker for a device or camera workaround found by its class.
package config;

public interface Feature {
}
