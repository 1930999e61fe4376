// Stand-in for CameraX's ReadableConfig: an object that exposes its Config.
package androidx.camera.core.impl;

public interface ReadableConfig {
    Config getConfig();
}
