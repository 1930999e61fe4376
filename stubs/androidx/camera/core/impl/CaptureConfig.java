// Stand-in for CameraX's CaptureConfig as stored in a use-case config option.
package androidx.camera.core.impl;

public final class CaptureConfig {
    public final int template;

    public CaptureConfig(int template) {
        this.template = template;
    }
}
