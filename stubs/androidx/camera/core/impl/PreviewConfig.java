// Stand-in for CameraX's PreviewConfig: the options of a Preview use case.
package androidx.camera.core.impl;

public final class PreviewConfig extends OptionsBundle implements ImageOutputConfig {
    public PreviewConfig(OptionsBundle options) {
        super(options);
    }
}
